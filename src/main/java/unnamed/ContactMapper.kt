package unnamed

import com.briderix.database_and_network.data.RoomContact
import com.briderix.database_and_network.data.RoomNotificationSetting

object ContactMapper {
    /** The results screen needs no notification setting, so callers pass null for it. */
    fun map(contact: RoomContact, setting: RoomNotificationSetting?): ResultItem =
        ResultItem(contact.id, contact.trackedNumberId, contact.phoneNumber, contact.nickname ?: "", contact.expireDate, contact.sortOrder)
}
