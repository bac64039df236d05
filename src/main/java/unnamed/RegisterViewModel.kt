package unnamed

import androidx.lifecycle.ViewModel
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException
import rx.schedulers.Schedulers

enum class RegistrationEventType { EVENT_CONSUMED, USER_CREATED, USER_ERROR }

/** errorCode: the server's HTTP status, 0 when no answer came. */
class RegistrationEvent(val type: RegistrationEventType, val errorCode: Int = 0)

class RegisterViewModel : ViewModel() {
    private val service = RxRealDataService()
    /**
     * RegistrationEvent is no data class, so each new event differs from the last and a repeated
     * error with the same code still emits.
     */
    private val state = MutableStateFlow(RegistrationEvent(RegistrationEventType.EVENT_CONSUMED))
    val events: StateFlow<RegistrationEvent> = state

    fun register(email: String, password: String, timezone: String) {
        // Failures that are not HTTP errors, such as no network, give errorCode 0.
        service.serviceRegister(email, password, timezone)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // The user row is stored before USER_CREATED is set, so the screen can read it
                // when the event comes.
                DatabaseIntializer.db?.userDao()?.insert(it)
                state.value = RegistrationEvent(RegistrationEventType.USER_CREATED)
            }, { state.value = RegistrationEvent(RegistrationEventType.USER_ERROR, (it as? HttpException)?.code() ?: 0) })
    }

    fun consumeEvents() {
        state.value = RegistrationEvent(RegistrationEventType.EVENT_CONSUMED)
    }
}
