package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briderix.database_and_network.rxcalls.RxRealDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import rx.schedulers.Schedulers

enum class SurveyEventType {
    EVENT_CONSUMED, SUBMIT_ANSWER_SUCCESS, SUBMIT_ANSWER_ERROR, ADD_NUMBER_SUCCESS, ADD_NUMBER_SERVER_ERROR,
    ADD_NUMBER_ERROR_MESSAGE_FROM_SERVER, ADD_NUMBER_INVALID_PHONE, ADD_NUMBER_WITH_STATUS_CODE
}

/** step and canAddNumber: the survey's next step; statusCode: the server's refusal of the number. */
data class SurveyEvent(
    val type: SurveyEventType,
    val step: Int = 0,
    val canAddNumber: Boolean = false,
    val message: String? = null,
    val statusCode: Int = 0
)

/** Sends the survey's answers and, at its end, adds the picked contact's number. */
class SurveyViewModel : ViewModel() {
    private val service = RxRealDataService()
    private val state = MutableStateFlow(SurveyEvent(SurveyEventType.EVENT_CONSUMED))
    val events: StateFlow<SurveyEvent> = state

    fun submitAnswer(answer: Boolean, step: Int) {
        service.checkSurvey(step, answer)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                val next = it.response
                state.value = if (next == null) SurveyEvent(SurveyEventType.SUBMIT_ANSWER_ERROR, message = it.error)
                else SurveyEvent(SurveyEventType.SUBMIT_ANSWER_SUCCESS, next.nextStep, next.canAddNumber)
            }, { state.value = SurveyEvent(SurveyEventType.SUBMIT_ANSWER_ERROR) })
    }

    fun addNumber(authToken: String?, phoneNumber: String?, name: String?) {
        if (phoneNumber.isNullOrEmpty()) {
            state.value = SurveyEvent(SurveyEventType.ADD_NUMBER_INVALID_PHONE)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            service.addUserNumber(authToken, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ state.value = SurveyEvent(SurveyEventType.ADD_NUMBER_SUCCESS) }, {
                    state.value = if (it is HttpException) SurveyEvent(SurveyEventType.ADD_NUMBER_WITH_STATUS_CODE, statusCode = it.code())
                    else SurveyEvent(SurveyEventType.ADD_NUMBER_SERVER_ERROR)
                })
        }
    }

    fun markEventConsumed() {
        state.value = SurveyEvent(SurveyEventType.EVENT_CONSUMED)
    }
}
