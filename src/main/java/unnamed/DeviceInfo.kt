package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings

/**
 * Facts about the device for the support e-mail, and the notification preferences that the
 * settings screen stores in the default shared preferences.
 */
object DeviceInfo {
    /**
     * These keys are shared with the settings screen. Renaming one drops the user's stored choice
     * back to its default.
     */
    private const val KEY_NOTIFICATIONS = "pref_notifications_enabled"
    private const val KEY_VIBRATE = "pref_vibrate"
    private const val KEY_LED_COLOR = "pref_led_color"
    private const val KEY_ONLINE_SOUND = "pref_online_sound"
    private const val KEY_OFFLINE_SOUND = "pref_offline_sound"

    /**
     * Read again on every call, so a change made on the settings screen shows without a restart.
     */
    private fun prefs(context: Context) = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Notifications and vibration default to on until the user changes them.
     */
    @JvmStatic
    fun getPrefNotificationsEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_NOTIFICATIONS, true)

    @JvmStatic
    fun getPrefVibrate(context: Context): Boolean = prefs(context).getBoolean(KEY_VIBRATE, true)

    /** The LED colour as "#RRGGBB". */
    @JvmStatic
    fun getPrefLedColor(context: Context): String = prefs(context).getString(KEY_LED_COLOR, null) ?: "#00FF00"

    /** The online sound's URI; empty for silent. */
    @JvmStatic
    fun getPrefOnlineSound(context: Context): String =
        prefs(context).getString(KEY_ONLINE_SOUND, null) ?: Settings.System.DEFAULT_NOTIFICATION_URI.toString()

    /** The offline sound's URI; empty for silent. */
    @JvmStatic
    fun getPrefOfflineSound(context: Context): String =
        prefs(context).getString(KEY_OFFLINE_SOUND, null) ?: Settings.System.DEFAULT_NOTIFICATION_URI.toString()

    /**
     * The mask isolates the size bits, because screenLayout also packs other flags. Large and
     * xlarge screens both count.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun isLowRamDevice(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    @JvmStatic
    fun getManufacturer(context: Context): String = Build.MANUFACTURER

    @JvmStatic
    fun getModel(context: Context): String = Build.MODEL

    /**
     * The user-visible release string, not the API level.
     */
    @JvmStatic
    fun getOsVersion(context: Context): String = Build.VERSION.RELEASE
}
