/*
 * Mutable notification and offline switches for a phone number, both on by default.
 */
package com.briderix.database_and_network.data

data class RoomNotificationSetting(
        var phoneNumber: String? = null,
        var notificationEnabled: Boolean = true,
        var offlineEnabled: Boolean = true,
        var uuid: Long = 0
)
