package com.briderix.database_and_network.dao

import com.briderix.database_and_network.data.RoomUser

interface UserDao {

    fun getUser(): RoomUser?

    fun insert(roomUser: RoomUser)

    fun deleteAll()

}
