package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts a fragment over the screen in its overlay container, on the back stack. */
class FragmentNavigator(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val container: View
) {
    fun show(fragment: Fragment) {
        // commit is asynchronous, so the fragment is added on a later pass, after the container
        // has already been made visible. replace drops any fragment already in the container.
        fragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack("link").commit()
        container.visibility = View.VISIBLE
    }
}
