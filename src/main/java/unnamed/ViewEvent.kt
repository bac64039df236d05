package unnamed

import com.briderix.database_and_network.data.RoomInitialConfiguration
import com.briderix.database_and_network.data.RoomNotificationSetting
import com.briderix.database_and_network.data.RoomUser

/**
 * One drawer event: the user, the notification settings and the configuration travel with SHOW_USER
 * and CONTACT_SUPPORT; url is the configuration's update link.
 */
data class ViewEvent(
    val type: Int,
    val user: RoomUser? = null,
    val notificationSettings: List<RoomNotificationSetting>? = null,
    val initialConfig: RoomInitialConfiguration? = null,
    val url: String? = null
)
