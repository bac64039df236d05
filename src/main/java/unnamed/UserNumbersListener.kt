package unnamed

import java.util.Date

/** Told when TrackingViewModel.loadUserNumbers has refreshed the user's numbers. */
fun interface UserNumbersListener {
    fun onResult(userNumberId: Int, isPrim: Boolean, showAlert: Boolean?, expandLayout: Boolean, selectedDate: Date)
}
