package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers

/** One terms event; EVENT_CONSUMED marks it as handled. */
data class TermsEvent(val type: TermsEventType)

/** Records the user's agreement to the terms through the backend and stores the updated user. */
class TermsViewModel : ViewModel() {
    private val service = RxRealDataService()
    private val state = MutableStateFlow(TermsEvent(TermsEventType.EVENT_CONSUMED))
    val events = state.asStateFlow()

    fun consumeEvent() {
        state.value = TermsEvent(TermsEventType.EVENT_CONSUMED)
    }

    fun accept() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            service.serviceAgreeTerms(token)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe({
                    DatabaseIntializer.db?.userDao()?.insert(it)
                    state.value = TermsEvent(TermsEventType.DISPLAY_SUCCESS)
                }, {
                    state.value = TermsEvent(TermsEventType.DISPLAY_ERROR)
                })
        }
    }
}
