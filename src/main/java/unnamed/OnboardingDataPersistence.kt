package unnamed

import android.content.SharedPreferences

/** The onboarding version last shown and whether the user went through it. */
interface OnboardingDataPersistence {
    fun getOnboardingVersion(): Int
    fun setOnboardingVersion(version: Int)
    fun isOnboardingCompleted(): Boolean
    fun setOnboardingCompleted(completed: Boolean)
}

class OnboardingPrefs(private val preferences: SharedPreferences) : OnboardingDataPersistence {
    /**
     * 0 until a version has been stored.
     */
    override fun getOnboardingVersion(): Int = preferences.getInt("onboarding_version", 0)

    override fun setOnboardingVersion(version: Int) {
        // apply writes to disk later, but a read right after already sees the new value.
        preferences.edit().putInt("onboarding_version", version).apply()
    }

    /**
     * false until it is set.
     */
    override fun isOnboardingCompleted(): Boolean = preferences.getBoolean("onboarding_completed", false)

    override fun setOnboardingCompleted(completed: Boolean) {
        preferences.edit().putBoolean("onboarding_completed", completed).apply()
    }
}
