package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenredex.R

/** Shows the code the backend sent for linking the messaging account, to be typed in there. */
class PhoneVerifyFragment : Fragment() {
    companion object {
        fun newInstance(code: String?): PhoneVerifyFragment {
            val fragment = PhoneVerifyFragment()
            // Passed through the arguments so the code survives the fragment being recreated.
            fragment.arguments = Bundle().apply { putString("code", code) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_phone_verify, container, false)
        val code = arguments?.getString("code")
        view.findViewById<TextView>(R.id.verify_code).text =
            if (code.isNullOrEmpty()) getString(R.string.verify_waiting) else code
        return view
    }
}
