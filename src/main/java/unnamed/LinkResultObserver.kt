/*
 * Watches the Rx result of the link check and publishes the unlinked event only when the result is
 * false. A null or true result leaves state untouched, and errors are only logged.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.update
import rx.Observer

internal class LinkResultObserver(
    private val viewModel: UserViewModel
) : Observer<Any> {
    override fun onCompleted() {}
    override fun onError(e: Throwable) {
        e.message?.let { Log.d("THIS", it) }
    }

    override fun onNext(res: Any?) {
        handleLinkResult(res as Boolean?)
    }

    private fun handleLinkResult(res: Boolean?) {
        if (res != null && !res) {
            viewModel.state.update {
                it.copy(event = UiEvent.DISPLAY_USER_UNLINKED)
            }
        }
    }
}
