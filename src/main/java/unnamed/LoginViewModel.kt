package unnamed

import androidx.lifecycle.ViewModel
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rx.schedulers.Schedulers

enum class LoginEventType { EVENT_CONSUMED, LOGIN_ERROR, SHOW_MY_NUMBERS, SHOW_TERMS }

class LoginEvent(val type: LoginEventType)

class LoginViewModel : ViewModel() {
    private val service = RxRealDataService()
    private val state = MutableStateFlow(LoginEvent(LoginEventType.EVENT_CONSUMED))

    fun events(): StateFlow<LoginEvent> = state

    /** The user is stored either way; one who has not agreed to the terms is sent to them. */
    fun login(email: String, password: String) {
        // The call and its callbacks both run on the IO scheduler, so the Room insert below stays
        // off the main thread.
        service.serviceLogin(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // The user is stored before the event is posted, so the next screen finds it. With
                // no database the insert is skipped, but the event is still posted.
                DatabaseIntializer.db?.userDao()?.insert(it)
                state.value = LoginEvent(if (it.termsAgreed) LoginEventType.SHOW_MY_NUMBERS else LoginEventType.SHOW_TERMS)
            }, { state.value = LoginEvent(LoginEventType.LOGIN_ERROR) })
    }

    fun consumeEvent() {
        state.value = LoginEvent(LoginEventType.EVENT_CONSUMED)
    }
}
