package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import rx.Subscription
import rx.schedulers.Schedulers

enum class WelcomeEventType { EVENT_CONSUMED, SHOW_EMPTY, SHOW_ERROR, SHOW_MESSAGES, USER_LOGGED_ID }

class WelcomeEvent(val type: WelcomeEventType, val text: String = "")

/**
 * Loads the welcome screen: a stored user goes straight on, otherwise the server's welcome messages
 * are fetched and shown as HTML.
 */
class WelcomeViewModel : ViewModel() {
    private val service = RxRealDataService()
    private val state = MutableStateFlow(WelcomeEvent(WelcomeEventType.EVENT_CONSUMED))
    private var loading: Subscription? = null

    fun events(): StateFlow<WelcomeEvent> = state

    fun startLoading() {
        stopLoading()
        viewModelScope.launch(Dispatchers.IO) {
            if (DatabaseIntializer.db?.userDao()?.getUser() != null) {
                state.value = WelcomeEvent(WelcomeEventType.USER_LOGGED_ID)
                return@launch
            }
            loading = service.getWelcomeMessages(Locale.getDefault().language)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ messages ->
                    state.value = if (messages.isEmpty()) WelcomeEvent(WelcomeEventType.SHOW_EMPTY)
                    else WelcomeEvent(WelcomeEventType.SHOW_MESSAGES, messages.joinToString("<br><br>"))
                }, { state.value = WelcomeEvent(WelcomeEventType.SHOW_ERROR) })
        }
    }

    fun stopLoading() {
        loading?.unsubscribe()
    }
}
