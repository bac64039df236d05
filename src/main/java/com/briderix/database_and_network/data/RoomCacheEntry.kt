/*
 * Links a user number, tracked number and optional date; id defaults to 1.
 */
package com.briderix.database_and_network.data

import androidx.room.ColumnInfo
import java.util.Date

data class RoomCacheEntry(
        val id: Int = 1,
        var userNumberId: Long = 0,
        var date: Date? = null,
        @ColumnInfo("tracked_number_id") var trackedNumberId: Long = 0
)
