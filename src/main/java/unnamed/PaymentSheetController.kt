package unnamed

import android.content.SharedPreferences
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The payment sheet for one number: a payment method saved in the settings opens its payment
 * screen at once; otherwise the sheet offers the methods and select opens the one picked.
 */
class PaymentSheetController(
    private val navigator: FragmentNavigator,
    private val preferences: SharedPreferences,
    private val sheet: BottomSheetBehavior<*>,
    private val number: String,
    private val userNumberId: Int,
    private val authorizationToken: String?,
    private vararg val options: View?
) {
    fun start() {
        val saved = preferences.getInt("SAVED_PAYMENT_METHOD", -1)
        // Only 0 to 2 count as saved; -1 or another stored value shows the sheet.
        if (saved in 0..2) {
            select(saved)
            return
        }
        options.forEach { it?.visibility = View.VISIBLE }
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Method 0 pays through Play Billing, the others through the backend. */
    fun select(method: Int) {
        // Only method 0 passes true; 1 and 2 both pass false.
        navigator.show(PaymentMethodFragment.newInstance(userNumberId, number, authorizationToken, method == 0))
    }
}
