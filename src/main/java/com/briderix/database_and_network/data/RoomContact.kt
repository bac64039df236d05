/*
 * Immutable record of a tracked contact, with each column named by its ColumnInfo annotation,
 * covering ordering, phone number, expiry, trial and validation state.
 */
package com.briderix.database_and_network.data

import androidx.room.ColumnInfo
import java.util.Date

/**
 * Flags default to not trial, validating and not rating-eligible, with works at 0; nickname,
 * profile and expireDate have no default, so callers must pass them, even as null.
 */
data class RoomContact(
        @ColumnInfo("id") val id: Int,
        @ColumnInfo("sort_order") val sortOrder: Int,
        @ColumnInfo("tracked_number_id") val trackedNumberId: Int,
        @ColumnInfo("phone_number") val phoneNumber: String,
        @ColumnInfo("expire_date") val expireDate: Date?,
        @ColumnInfo("trial") val trial: Boolean = false,
        @ColumnInfo("validating") val validating: Boolean = true,
        @ColumnInfo("eligible_for_rating_trial") val eligibleForRatingTrial: Boolean = false,
        @ColumnInfo("nickname") val nickname: String?,
        @ColumnInfo("works") val works: Int = 0,
        @ColumnInfo("profile") val profile: String?
)
