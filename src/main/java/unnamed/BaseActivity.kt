package unnamed

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.briderix.database_and_network.DatabaseIntializer
import java.util.concurrent.Executors

/**
 * Base of every screen: the action bar once the content is set, the drawer switch of the drawer
 * screens, and the connection and login checks the screens ask before calling the backend.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The support action bar, taken each time the content is set; null on a screen without one. */
    @JvmField
    protected var actionBar: ActionBar? = null

    /** Set by a drawer screen before super.onCreate to keep its drawer hidden. */
    protected var drawerDisabled = false

    /** Whether a drawer screen shows its action bar with the drawer toggle. */
    protected val showsActionBar: Boolean
        get() = !drawerDisabled

    /**
     * Read after super.setContentView, so actionBar belongs to the layout installed last; it stays
     * null until the first call.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        actionBar = supportActionBar
    }

    fun isNetworkAvailable(): Boolean = NetworkChecker.isConnected(this)

    /**
     * True when a user with an authorization token is stored. Room refuses reads on the main
     * thread, so the read runs on a worker thread and is waited for.
     */
    fun isUserLoggedIn(): Boolean {
        // Without an initialised database the user counts as logged out.
        val db = DatabaseIntializer.db ?: return false
        // A new executor for each call, shut down in finally whether the read succeeds or throws;
        // get() blocks the caller until the read ends.
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit<Boolean> { db.userDao().getUser()?.authorizationToken != null }.get()
        } finally {
            executor.shutdown()
        }
    }
}
