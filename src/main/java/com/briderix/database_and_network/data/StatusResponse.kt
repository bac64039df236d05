package com.briderix.database_and_network.data

/** The administrator's status switch and when it was last updated (milliseconds since 1970). */
data class StatusResponse(val status: Boolean, val lastUpdated: Long?)
