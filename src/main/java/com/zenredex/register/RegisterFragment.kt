/*
 * Runs a sign-up form. Tapping register validates the fields, checks the network, shows a progress
 * dialog and passes the email, password and chosen country value to the view model. Results come
 * back as events, collected while the view is at least STARTED. On success the fragment moves to
 * the numbers screen; on error it shows a message. The view model is set in onCreate and the form
 * views, country arrays and collector in onCreateView, so a submit can only follow both.
 * progressDialog is the state shared between the submit path, the event handlers and
 * onDestroyView.
 */
package com.zenredex.register

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenredex.mynumbers.MyNumbersActivity
import com.zenredex.terms.TermsAndConditionsActivity
import kotlinx.coroutines.launch
import unnamed.ConstantsAccessor
import unnamed.Ids
import unnamed.Layouts
import unnamed.NetworkChecker
import unnamed.NotificationUtils
import unnamed.RegisterViewModel
import unnamed.RegistrationEventType
import unnamed.StringResources
import java.util.Locale
import java.util.TimeZone

class RegisterFragment : Fragment() {
    private val logTag = RegisterActivity::class.java.simpleName

    // Form fields
    private var emailEdit: AppCompatEditText? = null
    private var passwordEdit: AppCompatEditText? = null
    private var confirmPasswordEdit: AppCompatEditText? = null
    private var countrySpinner: Spinner? = null
    private var termsCheckBox: CheckBox? = null
    private var infoText: TextView? = null

    // String arrays for country selection
    private lateinit var sendArray: Array<String>
    /**
     * adapterArray holds the labels shown in the spinner and sendArray the values sent.
     * submitRegistration indexes sendArray with the spinner's position, so the two arrays must
     * line up entry for entry.
     */
    private lateinit var adapterArray: Array<String>

    // UI state
    var progressDialog: ProgressDialog? = null
        /**
         * Other code can read this field but only this class sets it. submitRegistration puts a
         * new dialog here on each send, and the success handler, the error handler and
         * onDestroyView each dismiss whatever dialog it holds.
         */
        private set

    // ViewModel
    private lateinit var viewModel: RegisterViewModel

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

    /**
     * Opens the terms screen with the boolean extra "tc_no_navigation_drawer" set to true.
     */
    private fun openTermsAndConditions() {
        val intent = Intent(requireContext(), TermsAndConditionsActivity::class.java)
        intent.putExtra("tc_no_navigation_drawer", true)
        startActivity(intent)
    }

    private fun onRegisterClick(v: View) {
        submitRegistration()
    }

    private fun onTermsClick(v: View) {
        openTermsAndConditions()
    }

    /**
     * A request is sent only when every check in validateInputs passes and the device is online.
     * Any failed check has already shown its own toast, so this method adds nothing in that case.
     */
    private fun submitRegistration() {
        if (validateInputs()) {
            if (NetworkChecker.isOnline(requireContext())) {
                progressDialog = ProgressDialog.show(requireContext(),
                    getString(ConstantsAccessor.loadingTitle),
                    getString(ConstantsAccessor.loadingMessage))

                // The email is lowercased with the default locale before it is sent, but
                // validation checked the text as typed. If the spinner is null, position 0 is
                // used, so sendArray[0] is sent.
                viewModel.register(
                    emailEdit?.text.toString().lowercase(Locale.getDefault()),
                    passwordEdit?.text.toString(),
                    sendArray[countrySpinner?.selectedItemPosition ?: 0]
                )
            } else {
                // When offline, no dialog is shown and the view model is not called. The user only
                // gets a short toast.
                Toast.makeText(requireContext(),
                    getString(ConstantsAccessor.noNetworkMessage),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The same item layout serves the closed spinner and its drop-down rows. The preselection
     * below depends on labels that include the device's time-zone id.
     */
    private fun setupCountrySpinner() {
        val dataAdapter = ArrayAdapter(
            requireContext(),
            Layouts.spinnerItem,
            adapterArray
        )

        dataAdapter.setDropDownViewResource(Layouts.spinnerItem)
        countrySpinner?.adapter = dataAdapter

        // Auto-select based on device timezone
        val count = dataAdapter.count
        // The loop never breaks, so the last matching label wins. If items 3 and 7 both contain
        // the id, the selection ends on 7. With no match, the spinner keeps its default first
        // item.
        for (i in 0 until count) {
            dataAdapter.getItem(i)?.let { item ->
                if (item.contains(TimeZone.getDefault().id)) {
                    countrySpinner?.setSelection(i)
                }
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so the user sees one message
     * at a time. Because the empty checks come before the format check, an empty email gets the
     * "required" message rather than the "invalid" one.
     */
    private fun validateInputs(): Boolean {
        // Validate email is not empty
        if (emailEdit?.text.toString().isEmpty()) {
            Log.d(logTag, "Email field is empty.")
            Toast.makeText(requireContext(),
                getString(ConstantsAccessor.emailRequiredMessage),
                Toast.LENGTH_SHORT).show()
            return false
        }

        // Validate password is not empty
        if (passwordEdit?.text.toString().isEmpty()) {
            Log.d(logTag, "Password field is empty.")
            Toast.makeText(requireContext(),
                getString(ConstantsAccessor.passwordRequiredMessage),
                Toast.LENGTH_SHORT).show()
            return false
        }

        // Validate confirm password is not empty
        if (confirmPasswordEdit?.text.toString().isEmpty()) {
            Log.d(logTag, "Password field is empty.")
            Toast.makeText(requireContext(),
                getString(ConstantsAccessor.confirmPasswordRequiredMessage),
                Toast.LENGTH_SHORT).show()
            return false
        }

        // Validate email format
        if (NotificationUtils.isInvalidEmail(emailEdit?.text.toString())) {
            Log.d(logTag, "Invalid email format")
            Toast.makeText(requireContext(),
                getString(ConstantsAccessor.invalidEmailMessage),
                Toast.LENGTH_SHORT).show()
            return false
        }

        // Validate passwords match
        if (passwordEdit?.text.toString() != confirmPasswordEdit?.text.toString()) {
            Log.d(logTag, "Passwords entered doen't match")
            Toast.makeText(requireContext(),
                getString(ConstantsAccessor.passwordMismatchMessage),
                Toast.LENGTH_SHORT).show()
            return false
        }

        // Validate terms and conditions are checked
        termsCheckBox?.let {
            if (!it.isChecked) {
                Log.d(logTag, "Terms and conditions are not checked")
                Toast.makeText(requireContext(),
                    getString(ConstantsAccessor.termsNotCheckedMessage),
                    Toast.LENGTH_SHORT).show()
                return false
            }
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives a
        // recreated view. It must be set here, before onCreateView starts collecting its events.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
    }

    override fun onDestroyView() {
        // A registration still in flight when the view goes away must not leave its progress
        // dialog behind.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Binds the views, sets the text, fills the spinner and starts listening for registration
     * events. The listener runs only while this view's lifecycle is at least STARTED.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(Layouts.registerFragment, container, false)

        // Initialize UI elements
        emailEdit = view.findViewById(Ids.emailInput)
        passwordEdit = view.findViewById(Ids.passwordInput)
        confirmPasswordEdit = view.findViewById(Ids.confirmPasswordInput)
        countrySpinner = view.findViewById(Ids.countrySpinner)
        termsCheckBox = view.findViewById(Ids.termsCheckBox)
        infoText = view.findViewById(Ids.infoText)

        val registerButton = view.findViewById<Button>(Ids.registerButton)
        registerButton.setOnClickListener { v -> onRegisterClick(v) }

        val termsButton = view.findViewById<TextView>(Ids.termsLink)
        termsButton.setOnClickListener { v -> onTermsClick(v) }

        // Set hints and text from constants
        emailEdit?.hint = getString(ConstantsAccessor.emailHint)
        passwordEdit?.hint = getString(ConstantsAccessor.passwordHint)
        confirmPasswordEdit?.hint = getString(ConstantsAccessor.passwordHint)
        termsButton.text = getString(ConstantsAccessor.termsText)
        registerButton.text = getString(ConstantsAccessor.registerButtonText)
        view.findViewById<TextView>(Ids.infoTitle).text = getString(ConstantsAccessor.infoTitleText)
        view.findViewById<TextView>(Ids.confirmPasswordLabel).text = getString(ConstantsAccessor.label1Text)
        view.findViewById<TextView>(Ids.passwordLabel).text = getString(ConstantsAccessor.label2Text)
        view.findViewById<TextView>(Ids.emailLabel).text = getString(ConstantsAccessor.label3Text)

        // The info text is built from a format resource, with the app name as its argument.
        infoText?.text = getString(ConstantsAccessor.infoFormatId, getString(StringResources.appName))

        // Setup country spinner
        adapterArray = NotificationUtils.countryList(false)
        sendArray = NotificationUtils.countryList(true)
        setupCountrySpinner()

        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it on the next start. Its launch is tied to viewLifecycleOwner, so it ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // consumeEvents is called for every event except EVENT_CONSUMED, before the UI
                // reacts to it. The EVENT_CONSUMED type is then ignored in the when below.
                viewModel.events.collect { event ->
                    if (event.type != RegistrationEventType.EVENT_CONSUMED) {
                        viewModel.consumeEvents()
                    }
                    when (event.type) {
                        RegistrationEventType.EVENT_CONSUMED -> {
                        }
                        RegistrationEventType.USER_CREATED -> {
                            progressDialog?.dismiss()
                            Toast.makeText(requireContext(),
                                getString(ConstantsAccessor.registrationSuccessMessage),
                                Toast.LENGTH_SHORT).show()

                            // After successful registration, go directly to MyNumbersActivity
                            val intent = Intent(requireContext(), MyNumbersActivity::class.java)
                            // CLEAR_TOP removes any activities above an existing MyNumbersActivity
                            // in its task. NEW_TASK starts it as a task root.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }
                        RegistrationEventType.USER_ERROR -> {
                            // Error code 0 means the server could not register the user
                            if (event.errorCode == 0) {
                                Log.d(logTag, "Server error. Could not register")
                                Toast.makeText(requireContext(),
                                    ConstantsAccessor.serverErrorMessage,
                                    Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(requireContext(),
                                    ConstantsAccessor.registrationErrorMessage,
                                    Toast.LENGTH_SHORT).show()
                            }
                            // The dialog is dismissed after the toast in both error branches. This
                            // lets the user correct the form and submit again.
                            progressDialog?.dismiss()
                        }
                    }
                }
            }
        }

        return view
    }
}
