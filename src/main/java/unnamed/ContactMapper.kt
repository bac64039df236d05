package unnamed

import com.briderix.database_and_network.data.RoomContact
import com.briderix.database_and_network.data.RoomNotificationSetting

object ContactMapper {
    fun toContact(contact: RoomContact, setting: RoomNotificationSetting?): NumberItem =
        NumberItem(
            contact.id, contact.phoneNumber, contact.nickname, contact.expireDate, contact.trial,
            contact.eligibleForRatingTrial, contact.validating, setting
        )
}
