package unnamed

import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Opens the payment for one number: with a payment method saved in the settings it goes straight
 * to it, otherwise the bottom sheet offers the methods (0, 1, or 2 for automatic; 1 is the one
 * that is not Google Play).
 */
class PaymentOptionsController(
    private val container: PaymentContainer,
    private val preferences: SharedPreferences,
    private val bottomSheetBehavior: BottomSheetBehavior<*>,
    private val phoneNumber: String?,
    private val userNumberId: Int,
    private val token: String?,
    private vararg val options: TextView?,
) {
    fun start() {
        // -1 means nothing saved. Any other value, even one out of range, skips the sheet.
        val saved = preferences.getInt("SAVED_PAYMENT_METHOD", -1)
        if (saved != -1) {
            selectOption(saved)
            return
        }
        // The option views become visible only when no method was saved.
        options.forEach { it?.visibility = View.VISIBLE }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun selectOption(method: Int) {
        // Only method 1 passes false; 0, 2 and any other value pass true.
        container.show(PaymentMethodFragment.newInstance(userNumberId, phoneNumber, token, method != 1))
    }
}
