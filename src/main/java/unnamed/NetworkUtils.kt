package unnamed

import android.content.Context

object NetworkUtils {
    /**
     * Delegates to NetworkChecker, so both checks always agree.
     */
    fun isOnline(context: Context): Boolean = NetworkChecker.isConnected(context)
}
