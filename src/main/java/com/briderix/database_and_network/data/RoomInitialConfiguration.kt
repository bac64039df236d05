/*
 * Mutable configuration record holding an update link, a support email, Firebase identifiers,
 * announcement text and link, and a rating-for-trial flag.
 */
package com.briderix.database_and_network.data

import androidx.room.ColumnInfo

/**
 * Every field but ratingForTrial defaults to null and id defaults to 1, so an empty instance can
 * be built and then filled field by field through its var properties.
 */
data class RoomInitialConfiguration(
        val id: Int = 1,
        @ColumnInfo("update_link") var updateLink: String? = null,
        @ColumnInfo("support_email") var supportEmail: String? = null,
        @ColumnInfo("firebase_sender_id") var firebaseSenderId: String? = null,
        @ColumnInfo("firebase_application_id") var firebaseApplicationId: String? = null,
        @ColumnInfo("firebase_api_key") var firebaseApiKey: String? = null,
        @ColumnInfo("announcement_message") var announcementMessage: String? = null,
        @ColumnInfo("announcement_link") var announcementLink: String? = null,
        @ColumnInfo("rating_for_trial") var ratingForTrial: Boolean = false
)
