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
     * The asc flag defaults to true, so callers that omit it get ascending order.
     */
    fun getFirstResultOfNextDay(trackedNumberId: Int, date: Date, asc: Boolean = true): RoomTrackingData?

}
