/*
 * Performs account actions: changing the password, deleting the account, loading the stored user
 * and updating the timezone. Each action reads the locally stored user on the IO dispatcher, takes
 * its authorization token and calls the matching RxRealDataService method on the computation
 * scheduler. It reports the outcome by setting one event in the UiState StateFlow. Some success
 * handlers write to the local database before emitting. The UI observes uiState and calls
 * consumeEvent after handling each event.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.data.RoomUser
import com.briderix.database_and_network.rxcalls.RxRealDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers

class SecurityViewModel : ViewModel() {
    private val service = RxRealDataService()

    private val mutableState = MutableStateFlow(UiState())
    val uiState = mutableState.asStateFlow()

    fun changePassword(newPass: String, oldPass: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val token =
                DatabaseIntializer.db?.userDao()
                    ?.getUser()?.authorizationToken
            // If the database or stored user is missing, the token is null and is still sent to
            // the service.
            service.serviceChangePasswordFromProfile(token, oldPass, newPass)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe({
                    // The user returned by the service is inserted through the user DAO before
                    // CHANGE_PASSWORD_SUCCESS is set.
                    DatabaseIntializer.db?.userDao()?.insert(it)
                    mutableState.update {
                        it.copy(event = UiEvent.CHANGE_PASSWORD_SUCCESS)
                    }
                }, {
                    mutableState.update {
                        it.copy(event = UiEvent.CHANGE_PASSWORD_ERROR)
                    }
                })
        }
    }

    fun deleteAccount(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val userDao = DatabaseIntializer.db?.userDao()
            val user = userDao?.getUser()
            val token = user?.authorizationToken
            // A missing user sends a null token and id 0. On success only notifications are
            // cleared, and this code leaves the stored user in place.
            service.serviceDeleteAccount(token, user?.id ?: 0)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe({
                    NotificationUtils.clearNotifications(context)
                    mutableState.update {
                        it.copy(event = UiEvent.DELETE_ACCOUNT_SUCCESS)
                    }
                }, {
                    mutableState.update {
                        it.copy(event = UiEvent.DELETE_ACCOUNT_ERROR)
                    }
                })
        }
    }

    /**
     * Call after the UI has shown the current one-shot event.
     */
    fun consumeEvent() {
        mutableState.update { it.copy(event = UiEvent.EVENT_CONSUMED) }
    }

    fun loadUser() {
        viewModelScope.launch(Dispatchers.IO) {
            val userDao = DatabaseIntializer.db?.userDao()
            val user = userDao?.getUser()
            // Emits DISPLAY_USER with null timezone and username when no user is stored.
            mutableState.update {
                it.copy(
                    event = UiEvent.DISPLAY_USER,
                    timezone = user?.timezone,
                    username = user?.username,
                )
            }
        }
    }

    fun updateTimezone(timezone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            // An unchanged timezone skips the network call and reports success at once, so stored
            // "UTC" with argument "UTC" emits UPDATE_TIMEZONE_SUCCESS directly. A missing user
            // compares unequal, so the service is called with a null token.
            if (timezone != user?.timezone) {
                service.serviceUpdateTimeZone(user?.authorizationToken, timezone)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .subscribe({
                        saveUserAndUpdateTimezone(it)
                    }, { emitTimezoneError() })
            } else {
                mutableState.update {
                    it.copy(event = UiEvent.UPDATE_TIMEZONE_SUCCESS)
                }
            }
        }
    }

    /**
     * Runs on the computation scheduler after a successful update. It saves the returned user and
     * calls deleteAll on the cache entry and tracking data DAOs before emitting success.
     */
    private fun saveUserAndUpdateTimezone(user: RoomUser) {
        DatabaseIntializer.db?.userDao()?.insert(user)
        DatabaseIntializer.db?.cacheEntryDao()?.deleteAll()
        DatabaseIntializer.db?.trackingDataDao()?.deleteAll()
        mutableState.update {
            it.copy(event = UiEvent.UPDATE_TIMEZONE_SUCCESS)
        }
    }

    private fun emitTimezoneError() {
        mutableState.update {
            it.copy(event = UiEvent.UPDATE_TIMEZONE_ERROR)
        }
    }
}
