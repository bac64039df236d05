/*
 * Runs a login screen. It checks the email and password fields, then the network, shows a progress
 * dialog and asks the fragment-scoped LoginViewModel to log in. The result comes back as an event
 * collected while the fragment is started; it opens the numbers or terms activity or shows an
 * error toast, and each outcome dismisses the dialog. The cancel and recovery buttons go to the
 * activity-scoped SharedViewModel and AccountRecoveryActivity. onCreate must set viewModel before
 * onCreateView wires listeners and the collector that read it.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenredex.mynumbers.MyNumbersActivity
import com.zenredex.screens.AccountRecoveryActivity
import com.zenredex.terms.TermsAndConditionsActivity
import kotlinx.coroutines.launch
import java.util.Locale

class LoginFragment : Fragment() {

    /**
     * Set in onCreate and read by attemptLogin and the event collector, so it must not be touched
     * before onCreate runs.
     */
    private lateinit var viewModel: LoginViewModel
    /**
     * Scoped to the hosting activity, so cancel reaches the same instance as other users of that
     * activity's view model.
     */
    private val sharedViewModel : SharedViewModel by activityViewModels()

    /**
     * Can be read from outside but only attemptLogin assigns it, and only after all checks pass.
     * Each login, numbers or terms event dismisses it.
     */
    var progressDialog: ProgressDialog? = null
        private set
    private val logTag: String =  LoginFragment::class.java.simpleName

    private var emailEditText: AppCompatEditText? = null
    private var passwordEditText: AppCompatEditText? = null
    private var messageView: TextView? = null

    /**
     * The checks run in a fixed order: empty email, empty password, email format, then network.
     * The first failure shows one toast and stops, so an empty email with an empty password shows
     * only the email toast.
     */
    private fun attemptLogin() {
        val email = emailEditText?.text.toString()
        if (email.isEmpty()) {
            Log.d(logTag, "Email field is empty.")
            val emptyMessage = Toast.makeText(requireContext(),
                getString(TextKeys.emailEmpty), Toast.LENGTH_SHORT)
            emptyMessage.show()
            return
        }
        val password = passwordEditText?.text.toString()
        if (password.isEmpty()) {
            Log.d(logTag,"Password field is empty.")
            val emptyMessage = Toast.makeText(requireContext(),
                getString(TextKeys.passwordEmpty), Toast.LENGTH_SHORT)
            emptyMessage.show()
            return
        }
        if (NotificationUtils.isInvalidEmail(email)) {
            Log.d(logTag,"Invalid email format")
            val invalidEmail = Toast.makeText(requireContext(),
                getString(TextKeys.invalidEmail), Toast.LENGTH_SHORT)
            invalidEmail.show()
            return
        }

        // The dialog is shown only when a login request is actually sent; offline attempts get a
        // toast and leave no dialog open.
        if (NetworkChecker.isConnected(requireContext())) {
            progressDialog = ProgressDialog.show(requireContext(),
                getString(TextKeys.loginProgressTitle), getString(TextKeys.loginProgressMessage))
            viewModel.login(email.lowercase(Locale.getDefault()), password)
        } else {
            val noNetworkMessage = Toast.makeText(requireContext(),
                getString(TextKeys.noNetwork), Toast.LENGTH_SHORT)
            noNetworkMessage.show()
        }
    }

    private fun openAccountRecovery() {
        val intent = Intent(requireContext(), AccountRecoveryActivity::class.java)
        startActivity(intent)
    }

    private fun cancelLogin() {
        sharedViewModel.cancel()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // The provider is keyed on this fragment, so the view model belongs to the fragment rather
        // than to the activity.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val root = inflater.inflate(Layouts.loginLayout, container, false)

        messageView = root.findViewById(Ids.message)
        emailEditText = root.findViewById(Ids.email)
        passwordEditText = root.findViewById(Ids.password)
        val loginButton: Button = root.findViewById(Ids.loginButton)
        loginButton.setOnClickListener { attemptLogin() }
        val cancelButton: Button = root.findViewById(Ids.cancelButton)
        cancelButton.setOnClickListener { cancelLogin() }
        val recoverButton: Button = root.findViewById(Ids.recoverButton)
        recoverButton.setOnClickListener { openAccountRecovery() }

        val title: TextView = root.findViewById(Ids.title)
        title.text = getString(TextKeys.title)
        val subtitle: TextView = root.findViewById(Ids.subtitle)
        subtitle.text = getString(TextKeys.subtitle)

        val footer: TextView = root.findViewById(Ids.footer)
        footer.text = getString(TextKeys.footer)

        loginButton.text = getString(TextKeys.loginButton)
        cancelButton.text = getString(TextKeys.cancelButton)
        recoverButton.text = getString(TextKeys.recoverButton)

        emailEditText?.hint = getString(TextKeys.emailHint)
        passwordEditText?.hint = getString(TextKeys.passwordHint)

        // The app name fills the placeholder in the message string.
        val message = getString(TextKeys.message, getString(StringResources.appName))
        messageView?.text = message

        // The keyboard's Done action in the password field takes the same path as the login
        // button. Returning true marks the action handled; other actions return false and get
        // default handling.
        passwordEditText?.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    attemptLogin()
                    true
                }
                else -> false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection follows the fragment's own lifecycle, not the view's.
            this@LoginFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every event other than EVENT_CONSUMED is reported back through consumeEvent
                // before it is handled, so the view model learns of it before any activity starts.
                viewModel.events().collect { event ->
                    if (event.type != LoginEventType.EVENT_CONSUMED) {
                        viewModel.consumeEvent()
                    }
                    when (event.type) {
                        LoginEventType.EVENT_CONSUMED -> {
                            // This returns from the lambda for this one value only; collection
                            // goes on and waits for the next event.
                            return@collect
                        }
                        LoginEventType.SHOW_MY_NUMBERS -> {
                            val myNumbersIntent =
                                Intent(requireContext(), MyNumbersActivity::class.java)
                            startActivity(myNumbersIntent)
                            progressDialog?.dismiss()
                        }
                        LoginEventType.SHOW_TERMS -> {
                            val termsIntent =
                                Intent(requireContext(), TermsAndConditionsActivity::class.java)
                            // The boolean extra set to true is read by TermsAndConditionsActivity
                            // under this exact key.
                            termsIntent.putExtra("terms_and_conditions_buttons", true)
                            startActivity(termsIntent)
                            progressDialog?.dismiss()
                        }
                        // After a failed login the user stays on this screen with the fields
                        // intact, so they can try again.
                        LoginEventType.LOGIN_ERROR -> {
                            Log.d(logTag, "Server error. Could not login")
                            val serverError = Toast.makeText(requireContext(),
                                getString(TextKeys.loginError), Toast.LENGTH_SHORT)
                            serverError.show()
                            progressDialog?.dismiss()
                        }
                    }
                }
            }
        }
        return root
    }

    companion object {
        /**
         * Builds a fragment with no arguments; all state is set up in onCreate and onCreateView.
         */
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
