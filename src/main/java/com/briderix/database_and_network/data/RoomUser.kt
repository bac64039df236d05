package com.briderix.database_and_network.data

import androidx.room.ColumnInfo

/**
 * The stored user; the username is kept in the email column.
 */
data class RoomUser(
        val id: Int,
        @ColumnInfo("auth_token") val authorizationToken: String?,
        @ColumnInfo("email") val username: String?,
        val timezone: String?,
        @ColumnInfo("terms_agreed") val termsAgreed: Boolean,
        val role: Int,
        @ColumnInfo("app_version") val appVersion: Int
)
