package unnamed

import android.os.Bundle
import android.preference.PreferenceFragment
import com.zenredex.R

/** The notification preferences that DeviceInfo reads back. */
class SettingsPreferenceFragment : PreferenceFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.settings_preferences)
    }
}
