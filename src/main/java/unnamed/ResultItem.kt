package unnamed

import java.util.Date

/**
 * One tracked number as the results screen shows it: [id] is the user's number id on the server,
 * [trackedNumberId] keys its tracking rows, [code] is the number without "+", [date] its expiry.
 */
data class ResultItem(
    val id: Int,
    val trackedNumberId: Int,
    val code: String,
    val label: String,
    val date: Date?,
    val sortOrder: Int,
)
