/*
 * Holds the screen's UiState in a MutableStateFlow, exposed read-only as stateFlow and writable as
 * state for the Rx observers. Each action reads the stored user or configuration from the Room
 * database on an IO coroutine. It copies the needed fields into the state and sets an event
 * telling the UI what to show. Network calls run through RxRealDataService on computation threads,
 * and their results reach the state via ContactsObserver and LinkResultObserver. consumeEvent
 * replaces the pending event with EVENT_CONSUMED so that re-reading the state does not act on it
 * twice.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.rxcalls.RxRealDataService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers

class UserViewModel : ViewModel() {
    private val _state = MutableStateFlow(UiState())
    val stateFlow: StateFlow<UiState> = _state.asStateFlow()

    private val dataService = RxRealDataService()
    /**
     * SimpleDateFormat is not thread-safe, and each call here parses on a separate IO coroutine,
     * so each use gets its own.
     */
    private val dateFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * This is a writable view of the same flow, handed to the observers. Their updates and this
     * class's own go through update, which retries the copy if another thread changed the state in
     * between.
     */
    val state: MutableStateFlow<UiState>
        get() = _state

    /**
     * Clears only the in-progress flag; the pending event and the other fields keep their values.
     */
    fun reset() {
        _state.update { it.copy(requestInProgress = false) }
    }

    fun consumeEvent() {
        _state.update { it.copy(event = UiEvent.EVENT_CONSUMED) }
    }

    /**
     * If the database is not initialized or holds no user, token and timezone become null, but the
     * user event is still sent.
     */
    fun loadUser() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            _state.update {
                it.copy(
                    token = user?.authorizationToken,
                    timezone = user?.timezone,
                    event = UiEvent.DISPLAY_USER
                )
            }
        }
    }

    fun loadAnnouncement() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = DatabaseIntializer.db?.initialConfigurationDao()?.getInitialConfiguration()
            _state.update {
                it.copy(
                    announcement = data?.announcementMessage,
                    url = data?.announcementLink,
                    event = UiEvent.SHOW_IMPORTANT_ANNOUNCEMENT
                )
            }
        }
    }

    /**
     * The answer arrives on a computation thread, and a missing token is passed on as null.
     */
    fun checkUserLinked() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            dataService.getUserLinked(token)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(LinkResultObserver(this@UserViewModel))
        }
    }

    fun loadContacts(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            // Fetches contacts with the stored token; ContactsObserver maps them and reports
            // errors using the given context.
            dataService.getUserNumbers(token, 34)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(ContactsObserver(context, this@UserViewModel))
        }
    }

    fun showLinkAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            _state.update {
                it.copy(
                    token = token,
                    event = UiEvent.DISPLAY_LINK_ACCOUNT
                )
            }
        }
    }

    /**
     * Accepts newDate only if it parses as yyyy-MM-dd and lies between two months before the
     * device clock and today's date in the user's timezone. Otherwise state is left unchanged, and
     * a ParseException is only printed. Because fromDate keeps the current time of day while
     * pickedDate is midnight, the day exactly two months back falls before fromDate and is
     * rejected.
     */
    fun selectDate(newDate: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            try {
                val currentDate = dateFormat.parse(Utils.timezoneDate(user?.timezone).toString())
                val pickedDate = dateFormat.parse(newDate)
                if (pickedDate == null) return@launch
                val cal = Calendar.getInstance()
                cal.add(Calendar.MONTH, -2)
                val fromDate = cal.time
                if (pickedDate <= currentDate && pickedDate >= fromDate) {
                    _state.update {
                        it.copy(
                            selectedDate = pickedDate,
                            selectedDateString = newDate,
                            event = UiEvent.DISPLAY_NEW_DATE
                        )
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Refreshes the timezone so the state carries it together with the selector event.
     */
    fun showDateSelector() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            _state.update {
                it.copy(
                    timezone = user?.timezone,
                    event = UiEvent.DISPLAY_DATE_SELECTOR
                )
            }
        }
    }

    /**
     * A non-empty code also raises the link-account event. An empty code only stores the code, the
     * number and the in-progress flag, with no new event.
     */
    fun setLinkCode(code: String, number: Int) {
        if (!TextUtils.isEmpty(code)) {
            _state.update {
                it.copy(
                    linkCode = code,
                    linkCodeNumber = number,
                    requestInProgress = true,
                    event = UiEvent.DISPLAY_LINK_ACCOUNT
                )
            }
        } else {
            _state.update {
                it.copy(
                    linkCode = code,
                    linkCodeNumber = number,
                    requestInProgress = true
                )
            }
        }
    }

    /**
     * Stores the chosen number, its id and the current token together, so they reach the UI in the
     * same update as the start event.
     */
    fun startPaymentFlow(phoneNumber: String, userNumberId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            _state.update {
                it.copy(
                    userNumberId = userNumberId,
                    currentPhoneNumber = phoneNumber,
                    token = token,
                    event = UiEvent.START_PAYMENT_FLOW
                )
            }
        }
    }

    /**
     * Hands the stored token, possibly null, to AuthorizationTokenSender; nothing is written to
     * state here.
     */
    fun sendAuthorizationToken() {
        viewModelScope.launch(Dispatchers.IO) {
            val sender = AuthorizationTokenSender(dataService)
            val token = DatabaseIntializer.db?.userDao()?.getUser()?.authorizationToken
            sender.sendToken(token)
        }
    }
}
