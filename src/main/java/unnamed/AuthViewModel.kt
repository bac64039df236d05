package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import com.zenredex.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rx.schedulers.Schedulers

/**
 * Activity-scoped state of the welcome screen: its fragments post here, WelcomeActivity reads the
 * events (EventType values) and marks each one handled.
 */
class AuthViewModel : ViewModel() {
    class Event(val type: Int, val message: String? = null)

    private val service = RxRealDataService()
    private val state = MutableStateFlow(Event(EventType.EVENT_CONSUMED))
    private var context: Context? = null
    private var source: String? = null

    fun events(): StateFlow<Event> = state

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun setSource(source: String) {
        this.source = source
    }

    /** Creates the temporary account (no e-mail) for the region and logs it in. */
    fun createTemporaryUser(region: String?) {
        post(EventType.DISPLAY_PROGRESS, context?.getString(R.string.welcome_creating_account))
        service.serviceCreateTemporaryUser(region, source)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                DatabaseIntializer.db?.userDao()?.insert(it)
                post(EventType.USER_LOGGED_IN)
            }, { post(EventType.USER_ERROR) })
    }

    fun onRegister() = post(EventType.SHOW_REGISTER)

    fun onLogin() = post(EventType.SHOW_LOGIN)

    fun onLoggedIn() = post(EventType.USER_LOGGED_IN)

    fun clearErrors() {
        if (state.value.type == EventType.USER_ERROR) markHandled()
    }

    fun hideProgress() {
        if (state.value.type == EventType.DISPLAY_PROGRESS) post(EventType.HIDE_PROGRESS)
    }

    fun markHandled() {
        state.value = Event(EventType.EVENT_CONSUMED)
    }

    private fun post(type: Int, message: String? = null) {
        state.value = Event(type, message)
    }
}
