package unnamed

import androidx.lifecycle.ViewModel
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rx.schedulers.Schedulers

enum class ResultType { EVENT_CONSUMED, UPDATE_RESULT }

class AddAccountResult(val type: ResultType, val isSuccess: Boolean = false)

/** Gives a temporary (e-mail-less) account an e-mail and a password. */
class AddAccountViewModel : ViewModel() {
    private val service = RxRealDataService()
    private val state = MutableStateFlow(AddAccountResult(ResultType.EVENT_CONSUMED))

    fun results(): StateFlow<AddAccountResult> = state

    fun addAccount(authToken: String, email: String, password: String) {
        service.serviceAddAccount(authToken, email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                DatabaseIntializer.db?.userDao()?.insert(it)
                state.value = AddAccountResult(ResultType.UPDATE_RESULT, true)
            }, { state.value = AddAccountResult(ResultType.UPDATE_RESULT, false) })
    }

    fun markConsumed() {
        state.value = AddAccountResult(ResultType.EVENT_CONSUMED)
    }
}
