package unnamed

import android.content.Context
import android.icu.util.TimeZone
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object NotificationUtils {

    /**
     * The countries the register and welcome screens offer, one entry per time zone of a country:
     * labels such as "Germany (Europe/Berlin)" and, at the same positions, the zone ids.
     */
    private val countries: List<Pair<String, String>> by lazy {
        // Computed once on first use. A country with three canonical zones gives three entries,
        // and one with none gives nothing. Sorting by label keeps a country's zones together.
        Locale.getISOCountries().flatMap { code ->
            val country = Locale("", code).displayCountry
            // ICU names some zones the old way (Asia/Calcutta); Android 15 gives the names the
            // device's own zone has (Asia/Kolkata).
            TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION, code, null)
                .map { if (Build.VERSION.SDK_INT >= 35) TimeZone.getIanaID(it) else it }
                .map { id -> "$country ($id)" to id }
        }.sortedBy { it.first }
    }

    private var storedNumbers: List<Any?> = emptyList()

    /** The zone ids (true) or the country labels (false), position by position. */
    fun countryList(ids: Boolean): Array<String> =
        countries.map { if (ids) it.second else it.first }.toTypedArray()

    /** The time zone list of Utils.timeZoneList. */
    fun timeZoneList(ids: Boolean): Array<String> = Utils.timeZoneList(ids)

    fun isInvalidEmail(email: String?): Boolean = !Utils.isValid(email)

    /**
     * Null, empty and whitespace-only text all give false.
     */
    fun isNotBlankString(text: String?): Boolean = !text.isNullOrBlank()

    /** A temporary account, made without e-mail, has a user name that is no e-mail address. */
    fun isTemporaryUser(username: String?): Boolean = !Utils.isValid(username)

    /** The sound a preference names; none for the silent choice (an empty value). */
    @JvmStatic
    fun getSoundUri(context: Context, sound: String?): Uri? =
        if (sound.isNullOrEmpty()) null else Uri.parse(sound)

    /**
     * A new format on each call, since SimpleDateFormat must not be shared between threads. It
     * uses the device's zone and a 24-hour clock, so a quarter past nine at night prints 21:15:00.
     */
    @JvmStatic
    fun formatTimestamp(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)

    @JvmStatic
    fun getCurrentTimestamp(): String = formatTimestamp(Date())

    fun clearNotifications(context: Context) {
        // Cancels every notification this app has posted, not only one kind.
        NotificationManagerCompat.from(context).cancelAll()
    }

    fun handleError(error: Throwable?, context: Context) = Utils.reportError(error, context)

    /** Keeps the latest list of the user's numbers. */
    fun storeNumbers(numbers: List<Any?>) {
        // A copy, so later changes to the caller's list don't reach it.
        storedNumbers = ArrayList(numbers)
    }
}

/** The country list of NotificationUtils.countryList. */
fun regionIds(ids: Boolean): Array<String> = NotificationUtils.countryList(ids)
