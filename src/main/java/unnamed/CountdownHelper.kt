package unnamed

import android.view.View
import android.widget.TextView

/** Shows a screen's progress line (its container and message) while the screen waits, and hides it. */
class CountdownHelper(private val container: View?, private val text: TextView?) {

    /**
     * Either view may be null, and a missing one is skipped.
     */
    fun show(message: String) {
        text?.text = message
        container?.visibility = View.VISIBLE
    }

    fun hide() {
        container?.visibility = View.GONE
    }

    fun showStatus(message: String) = show(message)

    fun start(message: String) = show(message)

    /**
     * start, showStatus and stop are only other names for show and hide; no timer runs.
     */
    fun stop() = hide()
}
