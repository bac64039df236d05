package com.briderix.database_and_network.data

/** A purchase as the backend recorded it. */
data class RoomTransaction(val id: Int)
