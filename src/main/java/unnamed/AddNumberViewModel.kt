package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import rx.schedulers.Schedulers

/** numberAdded: the id the server gave the new number; statusCode: the server's refusal. */
class AddNumberEvent(val type: Int, val numberAdded: Int = 0, val statusCode: Int = 0)

class AddNumberViewModel : ViewModel() {
    private val service = RxRealDataService()
    private val state = MutableStateFlow(AddNumberEvent(EventType.EVENT_CONSUMED))
    val events: StateFlow<AddNumberEvent> = state

    /** phoneNumber is sent; typedNumber is the field's text as typed. */
    fun addNumber(phoneNumber: String, typedNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            service.addUserNumber(token, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ state.value = AddNumberEvent(EventType.ADD_NUMBER_SUCCESS, numberAdded = it) }, {
                    state.value = if (it is HttpException) AddNumberEvent(EventType.ADD_NUMBER_WITH_STATUS_CODE, statusCode = it.code())
                    else AddNumberEvent(EventType.ADD_NUMBER_ERROR)
                })
        }
    }

    fun consumeEvent() {
        state.value = AddNumberEvent(EventType.EVENT_CONSUMED)
    }
}
