package com.briderix.database_and_network.dao

import com.briderix.database_and_network.data.RoomInitialConfiguration

interface InitialConfigurationDao {

    fun getInitialConfiguration(): RoomInitialConfiguration?

    fun insert(initialconfiguration: RoomInitialConfiguration)

    fun deleteAll()

}
