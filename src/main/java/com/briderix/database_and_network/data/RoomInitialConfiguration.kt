package com.briderix.database_and_network.data

import unnamed.ColumnName

/**
 * All values start null or false, so an entry built with defaults has no link, email or Firebase
 * settings.
 */
data class RoomInitialConfiguration(
        val id: Int = 1,
        @ColumnName("update_link") var updateLink: String? = null,
        @ColumnName("support_email") var supportEmail: String? = null,
        @ColumnName("firebase_sender_id") var firebaseSenderId: String? = null,
        @ColumnName("firebase_application_id") var firebaseApplicationId: String? = null,
        @ColumnName("firebase_api_key") var firebaseApiKey: String? = null,
        @ColumnName("announcement_message") var announcementMessage: String? = null,
        @ColumnName("announcement_link") var announcementLink: String? = null,
        @ColumnName("rating_for_trial") var ratingForTrial: Boolean = false
)
