package unnamed

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {

    /** Whether the device has a connected network. */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // A missing service and no active network both count as not connected.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Same answer as isConnected; there is no separate reachability check.
     */
    @JvmStatic
    fun isOnline(context: Context): Boolean = isConnected(context)
}
