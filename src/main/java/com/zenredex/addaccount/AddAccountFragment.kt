/*
 * Collects an email, password and password confirmation, checks them locally, then hands the
 * lowercased email, the password and an auth token to AddAccountViewModel. The arguments set by
 * newInstance are read in onCreate, which runs before onCreateView uses isLogout to show or hide
 * the logout button. While the view is at least STARTED, onViewCreated collects results from the
 * view model and marks each one not yet consumed. A successful update shows a toast and opens
 * MyNumbersActivity, and a failed one shows a toast. Logout goes through a DrawerViewModel scoped
 * to the host activity, so that session state is shared with the activity.
 */
package com.zenredex.addaccount

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenredex.mynumbers.MyNumbersActivity
import kotlinx.coroutines.launch
import unnamed.AddAccountViewModel
import unnamed.ConstantsAccessor
import unnamed.DrawerViewModel
import unnamed.Ids
import unnamed.Layouts
import unnamed.NetworkUtils
import unnamed.NotificationUtils
import unnamed.ResultType
import java.util.Locale

class AddAccountFragment: Fragment() {

    companion object {
        /**
         * Both values go into the arguments bundle, so they are restored if the system recreates
         * the fragment.
         */
        fun newInstance(isLogout: Boolean, authToken: String?): AddAccountFragment {
            val fragment = AddAccountFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_logout", isLogout)
            bundle.putString("auth_token", authToken)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var isLogout: Boolean = false

    private var emailEditText: AppCompatEditText? = null

    private var passwordEditText: AppCompatEditText? = null

    private var confirmPasswordEditText: AppCompatEditText? = null

    /**
     * Stays empty unless a non-null token was passed in.
     */
    private var authToken = ""

    private val logTag = AddAccountFragment::class.java.simpleName

    /**
     * Scoped to the host activity, so this fragment and the activity work on the same session
     * instance.
     */
    val sessionViewModel: DrawerViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so its results belong to this screen only.
     */
    val addAccountViewModel: AddAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, isLogout stays false and authToken stays empty.
        arguments?.let {
            isLogout = it.getBoolean("is_logout", false)
            // Bundle.getString with a default also returns the default for a stored null, so
            // newInstance(false, null) gives authToken "" here.
            authToken = it.getString("auth_token", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val view = inflater.inflate(
            Layouts.addAccount,
            container,
            false
        )

        val logoutButton = view.findViewById<Button>(Ids.logoutButton)
        val addAccountButton = view.findViewById<Button>(Ids.addAccountButton)
        // These inputs are kept in fields because addAccount and validateInputs read them later,
        // on each button tap.
        emailEditText = view.findViewById<AppCompatEditText?>(Ids.emailInput)
        passwordEditText = view.findViewById<AppCompatEditText?>(Ids.passwordInput)
        confirmPasswordEditText = view.findViewById(Ids.confirmPasswordInput)

        emailEditText?.hint = getString(ConstantsAccessor.emailHint())
        passwordEditText?.hint = getString(ConstantsAccessor.passwordHint())
        addAccountButton?.text = getString(ConstantsAccessor.addAccountButtonText())
        logoutButton?.text = getString(ConstantsAccessor.logoutButtonText())
        view.findViewById<TextView>(Ids.titleText).text =  getString(ConstantsAccessor.titleText())
        view.findViewById<TextView>(Ids.descriptionText).text =  getString(ConstantsAccessor.descriptionText())
        view.findViewById<TextView>(Ids.labelOne).text =  getString(ConstantsAccessor.labelOneText())
        view.findViewById<TextView>(Ids.labelTwo).text =  getString(ConstantsAccessor.labelTwoText())
        view.findViewById<TextView>(Ids.noteText).text =  getString(ConstantsAccessor.noteText())
        // The confirmation field reuses the password hint.
        confirmPasswordEditText?.hint = getString(ConstantsAccessor.passwordHint())

        if (isLogout) {
            logoutButton.visibility = View.VISIBLE
        } else {
            logoutButton.visibility = View.GONE
        }

        logoutButton.setOnClickListener {
            sessionViewModel.logout(requireContext())
        }

        addAccountButton.setOnClickListener {
            addAccount()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // repeatOnLifecycle cancels it below STARTED and restarts it on return, so no toast or
        // navigation fires while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                addAccountViewModel.results().collect { result ->
                    // Mark the event as handled so it is not processed again
                    if (result.type != ResultType.EVENT_CONSUMED) {
                        addAccountViewModel.markConsumed()
                    }
                    when(result.type) {
                        // A result already marked consumed is ignored, and only UPDATE_RESULT
                        // leads to a toast.
                        ResultType.EVENT_CONSUMED -> {}
                        ResultType.UPDATE_RESULT -> {
                            if (result.isSuccess) {
                                Toast.makeText(requireActivity(), ConstantsAccessor.addAccountSuccessMessage(), Toast.LENGTH_SHORT).show()
                                // This starts MyNumbersActivity on top of the current activity
                                // without finishing it.
                                val intent = Intent(requireActivity(), MyNumbersActivity::class.java)
                                startActivity(intent)
                            } else {
                                Toast.makeText(requireActivity(), ConstantsAccessor.addAccountFailedMessage(), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Validation runs before the connectivity check, so input errors are reported even when
     * offline. The request is sent only when both pass.
     */
    private fun addAccount() {
        if (validateInputs()) {
            if (NetworkUtils.isOnline(requireContext())) {
                val email = emailEditText?.text.toString().lowercase(Locale.getDefault())
                val password = passwordEditText?.text.toString()
                addAccountViewModel.addAccount(authToken, email, password)
            } else {
                Toast.makeText(requireContext(), ConstantsAccessor.noInternetMessage(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Checks run in order and return at the first failure, so each tap shows at most one toast.
     * With an empty email and mismatched passwords, only the empty-email message appears.
     */
    private fun validateInputs(): Boolean {
        if (emailEditText?.text.toString().isEmpty()) {
            Log.d(logTag, "Email field is empty.")
            Toast.makeText(requireContext(), ConstantsAccessor.emptyEmailMessage(), Toast.LENGTH_SHORT).show()
            return false
        }

        if (passwordEditText?.text.toString().isEmpty()) {
            Log.d(logTag, "Password field is empty.")
            Toast.makeText(requireContext(), ConstantsAccessor.emptyPasswordMessage(), Toast.LENGTH_SHORT).show()
            return false
        }

        if (confirmPasswordEditText?.text.toString().isEmpty()) {
            Log.d(logTag, "Password field is empty.")
            Toast.makeText(requireContext(), ConstantsAccessor.emptyConfirmPasswordMessage(), Toast.LENGTH_SHORT).show()
            return false
        }

        // The format check runs only after the three fields are known to be non-empty.
        if (NotificationUtils.isInvalidEmail(emailEditText?.text.toString())) {
            Log.d(logTag, "Invalid email format")
            Toast.makeText(requireContext(), ConstantsAccessor.invalidEmailMessage(), Toast.LENGTH_SHORT).show()
            return false
        }

        val password = passwordEditText?.text.toString()

        // Exact, case-sensitive comparison with no trimming, so "abc" and "abc " count as a
        // mismatch.
        if (password != confirmPasswordEditText?.text.toString()) {
            Log.d(logTag, "Passwords entered doen't match")
            Toast.makeText(requireContext(), ConstantsAccessor.passwordMismatchMessage(), Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }
}
