package com.briderix.database_and_network.dao

import com.briderix.database_and_network.data.RoomCacheEntry
import java.util.Date

interface CacheEntryDao {

    fun getCacheEntry(number: Int, date: Date): RoomCacheEntry?

    fun insert(cacheEntry: RoomCacheEntry)

    fun deleteAll()

}
