package com.briderix.database_and_network.data

import androidx.room.ColumnInfo
import java.util.Date

/**
 * One online/offline change of a tracked number at a point in time.
 */
data class RoomTrackingData(
        val id: Long,
        val online: Boolean,
        val timestamp: Date?,
        @ColumnInfo("tracked_number_id") val trackedNumberId: Long
)
