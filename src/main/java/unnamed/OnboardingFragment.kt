package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenredex.R

/** The onboarding page; its button marks this onboarding version as completed and closes it. */
class OnboardingFragment : Fragment() {
    companion object {
        fun create(): OnboardingFragment = OnboardingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding, container, false)
        view.findViewById<View>(R.id.onboarding_done).setOnClickListener {
            // getPreferences is per activity, so another activity reads a different store.
            OnboardingPrefs(requireActivity().getPreferences(Context.MODE_PRIVATE)).setOnboardingCompleted(true)
            // Hides the host container; with no container nothing is hidden.
            container?.visibility = View.GONE
            // Does nothing if nothing is on the back stack.
            parentFragmentManager.popBackStack()
        }
        return view
    }
}
