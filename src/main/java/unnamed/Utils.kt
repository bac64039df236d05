package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utils {

    /**
     * The time zones the profile and results screens offer: labels such as
     * "Europe/Berlin (GMT+01:00)" and, at the same positions, the zone ids the backend stores.
     */
    private val timeZones: List<Pair<String, String>> by lazy {
        NotificationUtils.countryList(true).distinct().sorted().map { id ->
            val minutes = TimeZone.getTimeZone(id).rawOffset / 60000
            val sign = if (minutes < 0) '-' else '+'
            String.format(Locale.US, "%s (GMT%c%02d:%02d)", id, sign, Math.abs(minutes) / 60, Math.abs(minutes) % 60) to id
        }
    }

    /** The zone ids (true) or their labels (false), position by position. */
    fun timeZoneList(ids: Boolean): Array<String> =
        timeZones.map { if (ids) it.second else it.first }.toTypedArray()

    /** Today's date as yyyy-MM-dd in the given time zone. */
    fun currentDateIn(timeZone: TimeZone): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.timeZone = timeZone
        return format.format(Date())
    }

    /** Today's date as yyyy-MM-dd in the zone with this id; the device's zone when there is none. */
    fun currentDate(timeZoneId: String?): String =
        currentDateIn(if (timeZoneId == null) TimeZone.getDefault() else TimeZone.getTimeZone(timeZoneId))

    fun timezoneDate(timeZoneId: String?): String = currentDate(timeZoneId)

    fun toDisplayDate(timeZoneId: String?): String = currentDate(timeZoneId)

    /** A picked day as yyyy-MM-dd; month counts from 0 as Calendar and DatePickerDialog give it. */
    fun formatDate(year: Int, month: Int, day: Int): String =
        String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)

    fun formatDisplay(year: Int, month: Int, day: Int): String = formatDate(year, month, day)

    /** Whether the text is an e-mail address. */
    fun isValid(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Opens the app's launcher screen, the welcome screen, where the user logs in. */
    fun openLogin(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /** Opens the address in the browser; nothing without an address. */
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun reportError(error: Throwable?, context: Context) {
        Log.e(context.javaClass.simpleName, "Request failed", error)
    }

    /** Puts the results screen's numbers in the order the user sorted them. */
    fun sortResults(results: MutableList<ResultItem>) = results.sortBy { it.sortOrder }
}
