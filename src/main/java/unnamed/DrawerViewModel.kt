package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers

/**
 * The drawer's data: the stored user and update link, the support facts, and logout through the
 * backend or on this device only. Each result is one event in eventFlow until markHandled.
 */
class DrawerViewModel : ViewModel() {
    private val service = RxRealDataService()
    /**
     * A StateFlow keeps only the latest value, so an event posted before the screen handles the
     * previous one replaces it.
     */
    private val events = MutableStateFlow(ViewEvent(EventType.EVENT_CONSUMED))
    val eventFlow = events.asStateFlow()

    fun markHandled() {
        events.value = ViewEvent(EventType.EVENT_CONSUMED)
    }

    fun loadUser(context: Context) {
        // Room reads run on the IO dispatcher. With no database, both user and url are null.
        viewModelScope.launch(Dispatchers.IO) {
            val db = DatabaseIntializer.db
            events.value = ViewEvent(
                EventType.SHOW_USER,
                user = db?.userDao()?.getUser(),
                url = db?.initialConfigurationDao()?.getInitialConfiguration()?.updateLink
            )
        }
    }

    fun showSupport() {
        viewModelScope.launch(Dispatchers.IO) {
            val db = DatabaseIntializer.db
            events.value = ViewEvent(
                EventType.CONTACT_SUPPORT,
                db?.userDao()?.getUser(),
                db?.notificationSettingDao()?.getAll(),
                db?.initialConfigurationDao()?.getInitialConfiguration()
            )
        }
    }

    fun logout(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null token is still sent; only the server's answer decides between local logout
            // and an error.
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            service.serviceLogout(token)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe({ logoutLocally(context) }, {
                    events.value = ViewEvent(EventType.LOGOUT_BECAUSE_ERROR)
                })
        }
    }

    /** Clears the user's stored data and notifications on this device. */
    fun logoutLocally(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure, including a null database from !!, becomes LOGOUT_ERROR. Tables cleared
            // before the failing step stay cleared.
            val cleared = runCatching {
                val db = DatabaseIntializer.db!!
                db.userDao().deleteAll()
                db.contactDao().deleteAll()
                db.notificationSettingDao().deleteAll()
                db.cacheEntryDao().deleteAll()
                db.trackingDataDao().deleteAll()
                // This runs last, so notifications remain whenever a table fails to clear.
                NotificationUtils.clearNotifications(context)
            }
            events.value = ViewEvent(
                if (cleared.isSuccess) EventType.LOGOUT_SUCCESSFUL else EventType.LOGOUT_ERROR
            )
        }
    }
}
