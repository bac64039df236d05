package com.briderix.database_and_network.dao

import com.briderix.database_and_network.data.RoomNotificationSetting

interface NotificationSettingDao {

    fun getByPhoneNumber(phoneNumber: String): RoomNotificationSetting?

    fun getAll(): List<RoomNotificationSetting>

    fun insert(roomNotificationSetting: RoomNotificationSetting)

    fun deleteAll()

}
