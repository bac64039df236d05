package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers

/** A backend payment start: Loading until the backend answers, then Loaded with the payment's id. */
sealed class LoadState {
    object Loading : LoadState()
    data class Loaded(val paymentId: Int) : LoadState()
}

enum class UiEventType {
    EVENT_CONSUMED,
    PAYMENT_METHOD_ERROR,
    CLEAR_CACHE_SUCCESS,
    MULTIPLE_PAYMENT_METHODS,
    ONE_PAYMENT_METHOD,
}

/** An event of [PaymentViewModel] with what it carries (the payment methods). */
data class PaymentUiState(val type: UiEventType = UiEventType.EVENT_CONSUMED, val payload: Any? = null)

class PaymentViewModel : ViewModel() {
    private val dataService = RxRealDataService()
    /**
     * Loading is also the starting value, before any payment was started.
     */
    private val loadState = MutableStateFlow<LoadState>(LoadState.Loading)
    /**
     * A StateFlow drops a value equal to the current one, so the same event shows again only after
     * consumeEvent has changed the type.
     */
    private val mutableState = MutableStateFlow(PaymentUiState())
    val uiState = mutableState.asStateFlow()

    fun consumeEvent() {
        // Only the type resets; the payload of the last fetch stays.
        mutableState.update { it.copy(type = UiEventType.EVENT_CONSUMED) }
    }

    /** The methods the backend offers; only more than one leaves something to choose. */
    fun fetchPaymentMethods() {
        viewModelScope.launch(Dispatchers.IO) {
            // The user row is read off the main thread. No database or no user gives a null token,
            // which is still passed on.
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            dataService.getPaymentMethods(token)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe({ methods ->
                    val type = if (methods.size > 1) UiEventType.MULTIPLE_PAYMENT_METHODS else UiEventType.ONE_PAYMENT_METHOD
                    mutableState.update { it.copy(type = type, payload = methods) }
                }, {
                    // An error keeps the previous payload.
                    mutableState.update { it.copy(type = UiEventType.PAYMENT_METHOD_ERROR) }
                })
        }
    }

    /** Drops the cached days and their tracking rows. */
    fun clearCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both deletes finish before the success event is set.
            DatabaseIntializer.db?.cacheEntryDao()?.deleteAll()
            DatabaseIntializer.db?.trackingDataDao()?.deleteAll()
            mutableState.update { it.copy(type = UiEventType.CLEAR_CACHE_SUCCESS) }
        }
    }

    fun loadStates(): StateFlow<LoadState> = loadState.asStateFlow()

    /** Fetches the user's numbers again and stores them, with the paid-until dates the backend now holds. */
    fun reloadPayments() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            dataService.getUserNumbers(token, 34)
                .subscribeOn(Schedulers.computation())
                .subscribe({ numbers ->
                    DatabaseIntializer.db?.contactDao()?.deleteAll()
                    DatabaseIntializer.db?.contactDao()?.insertContacts(numbers)
                }, { Log.d("PaymentViewModel", it.localizedMessage ?: "") })
        }
    }

    /** Starts a payment of the option through the backend, for the number with id userNumberId. */
    fun startPayment(identifier: String?, type: String?, userNumberId: Int) {
        // Reset before the request, so an earlier Loaded is not taken for this payment's result.
        loadState.value = LoadState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            // A failure is only logged, so the state stays Loading.
            dataService.startPayment(token, identifier, type, userNumberId)
                .subscribeOn(Schedulers.computation())
                .subscribe({ id -> loadState.value = LoadState.Loaded(id) },
                    { Log.d("PaymentViewModel", it.localizedMessage ?: "") })
        }
    }
}
