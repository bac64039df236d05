package com.briderix.database_and_network.dao

import com.briderix.database_and_network.data.RoomTrackingData
import java.util.Date

/**
 * Tracking rows are keyed by the Int tracked-number id, while RoomCacheEntry stores the same id as
 * a Long.
 */
interface TrackingDataDao {

    fun getTrackingData(trackedNumberId: Int, from: Date, to: Date): List<RoomTrackingData>

    fun insert(trackingData: RoomTrackingData)

    fun insertAll(data: List<RoomTrackingData>)

    fun deleteAll()

    /**
     * The online flag defaults to true, so callers that omit it get the first online entry.
     */
    fun getFirstResultOfNextDay(trackedNumberId: Int, date: Date, online: Boolean = true): RoomTrackingData?

}
