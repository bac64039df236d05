package com.briderix.database_and_network.data

/** The central server's answer: the address of the backend the app should use. */
data class ServerAddressResponse(val address: String?)
