package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers

/** The administrator screen's state: the backend's status switch and when it was last updated. */
data class StatusState(
    val eventType: StatusEventType = StatusEventType.EVENT_CONSUMED,
    val status: Boolean = false,
    val timestamp: Date? = null
)

class AdministratorViewModel : ViewModel() {
    private val service = RxRealDataService()
    private val state = MutableStateFlow(StatusState())
    val statusFlow = state.asStateFlow()

    fun consumeEvent() {
        state.update { it.copy(eventType = StatusEventType.EVENT_CONSUMED) }
    }

    fun refreshStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            service.serviceGetStatus(token)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe({ response ->
                    state.value = StatusState(
                        StatusEventType.DISPLAY_SUCCESS,
                        response.status,
                        response.lastUpdated?.let { Date(it) }
                    )
                }, {
                    state.update { it.copy(eventType = StatusEventType.DISPLAY_ERROR) }
                })
        }
    }
}
