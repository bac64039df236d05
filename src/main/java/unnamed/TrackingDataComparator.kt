package unnamed

import com.briderix.database_and_network.data.RoomTrackingData

/** Orders tracking rows by time, oldest first; rows without a time come first. */
class TrackingDataComparator : Comparator<RoomTrackingData?> {
    override fun compare(a: RoomTrackingData?, b: RoomTrackingData?): Int =
        compareValues(a?.timestamp, b?.timestamp)
}
