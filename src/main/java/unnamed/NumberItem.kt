package unnamed

import com.briderix.database_and_network.data.RoomNotificationSetting
import java.util.Date

/**
 * One tracked number of the user as the numbers list shows it, with its notification setting.
 * isTrial marks a number that may get a trial after the user rates the app; needsRefresh marks a
 * number still being validated, so a result for it reloads the list.
 */
data class NumberItem(
    val id: Int,
    val phoneNumber: String,
    val nickname: String?,
    val expiryDate: Date?,
    val onTrial: Boolean,
    val isTrial: Boolean,
    val needsRefresh: Boolean,
    val setting: RoomNotificationSetting?
)
