package com.briderix.database_and_network.data

/** shouldShowPopup -1 disables the rating popups; popupType 0 is the store's own popup. */
data class RatingPopupResponse(
        val shouldShowPopup: Int,
        val intervalsNeeded: Int,
        val popupType: Int,
        val pushbackHours: Int
)
