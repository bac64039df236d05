package unnamed

import com.briderix.database_and_network.data.RoomTrackingData
import java.util.Date

/**
 * State shared by UserViewModel, TrackingViewModel, SecurityViewModel and their observers: the
 * current [event] plus the values that event carries.
 */
data class UiState(
    val event: UiEvent = UiEvent.EVENT_CONSUMED,
    val requestInProgress: Boolean = false,
    val token: String? = null,
    val timezone: String? = null,
    val username: String? = null,
    val email: String? = null,
    val announcement: String? = null,
    val url: String? = null,
    val selectedDate: Date? = null,
    val selectedDateString: String? = null,
    val linkCode: String? = null,
    val linkCodeNumber: Int = 0,
    val userNumberId: Int = 0,
    val currentPhoneNumber: String? = null,
    val contacts: List<ResultItem> = emptyList(),
    val error: Throwable? = null,
    val loaded: Boolean = false,
    val trackingData: List<RoomTrackingData?>? = null,
)
