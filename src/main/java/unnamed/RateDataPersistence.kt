package unnamed

import android.content.SharedPreferences

/** Whether the user was already asked to rate the app for a trial. */
class RateDataPersistence(private val preferences: SharedPreferences) {
    /**
     * false until setRated stores a value.
     */
    fun isRated(): Boolean = preferences.getBoolean("RATED_FOR_TRIAL", false)

    fun setRated(rated: Boolean) {
        preferences.edit().putBoolean("RATED_FOR_TRIAL", rated).apply()
    }
}
