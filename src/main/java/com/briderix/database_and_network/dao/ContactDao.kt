package com.briderix.database_and_network.dao

import com.briderix.database_and_network.data.RoomContact

interface ContactDao {

    fun getAll(): List<RoomContact>

    fun insertContacts(contacts: List<RoomContact>)

    fun deleteAll()

}
