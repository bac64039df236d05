package unnamed

import com.briderix.database_and_network.data.RoomContact
import com.briderix.database_and_network.data.RoomNotificationSetting

/**
 * Maps stored contacts to list rows. A missing nickname becomes an empty string for results but
 * stays null for number rows.
 */
object ContactMapper {
    /** The results screen needs no notification setting, so callers pass null for it. */
    fun toResultItem(contact: RoomContact, setting: RoomNotificationSetting?): ResultItem =
        ResultItem(contact.id, contact.trackedNumberId, contact.phoneNumber, contact.nickname ?: "", contact.expireDate, contact.sortOrder)

    /** A row of the numbers list, with the number's notification setting. */
    fun toNumberItem(contact: RoomContact, setting: RoomNotificationSetting?): NumberItem =
        NumberItem(
            contact.id, contact.phoneNumber, contact.nickname, contact.expireDate, contact.trial,
            contact.eligibleForRatingTrial, contact.validating, setting
        )
}
