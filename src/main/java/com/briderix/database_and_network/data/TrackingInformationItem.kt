package com.briderix.database_and_network.data

import java.util.Date

/** One online period: when it began, when it ended (null while still online) and its length in ms. */
data class TrackingInformationItem(
    val onlineTimeStamp: Date,
    val offlineTimeStamp: Date?,
    val duration: Long?,
)
