package unnamed

import android.app.Activity

/** What a results page asks of the screen that holds it. */
interface ResultsView {
    fun getActivity(): Activity
    fun getListener(): ResultsViewListener
    fun getSelectedDate(): String
}
