package com.briderix.database_and_network.data

import unnamed.ColumnName
import java.util.Date

/**
 * Only sortOrder fixes ordering; expireDate may be null and must be checked before use.
 */
data class RoomContact(
        @ColumnName("id") val id: Int,
        @ColumnName("sort_order") val sortOrder: Int,
        @ColumnName("tracked_number_id") val trackedNumberId: Int,
        @ColumnName("phone_number") val phoneNumber: String,
        @ColumnName("expire_date") val expireDate: Date?,
        @ColumnName("trial") val trial: Boolean = false,
        @ColumnName("validating") val validating: Boolean = true,
        @ColumnName("eligible_for_rating_trial") val eligibleForRatingTrial: Boolean = false,
        @ColumnName("nickname") val nickname: String?,
        @ColumnName("works") val works: Int = 0,
        @ColumnName("profile") val profile: String?
)
