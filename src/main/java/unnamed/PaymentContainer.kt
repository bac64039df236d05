package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The screen's payment area: shows a payment fragment in [containerId] and makes [view] visible. */
class PaymentContainer(
    activity: Activity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val view: View,
) {
    fun show(fragment: Fragment) {
        // The commit runs later, while the view becomes visible at once.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit()
        view.visibility = View.VISIBLE
    }
}
