package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Activity-scoped: a form posts its cancel here and the host activity leaves the form. */
class SharedViewModel : ViewModel() {
    val cancelled = MutableLiveData(false)

    fun cancel() {
        cancelled.value = true
        cancelled.value = false
    }
}
