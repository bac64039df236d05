/*
 * Screen where the user picks a country, types a phone number and submits it through
 * AddNumberViewModel, then reacts to the outcome. onCreate inflates and labels the views, seeds
 * the country from the device locale and keeps the dial-code label in step with the spinner. It
 * then collects view-model events while the screen is started. submitNumber disables the submit
 * button, shows a progress dialog and calls addNumber. Every result branch of the event handler
 * dismisses that dialog and enables the button again, so submitButton and progressDialog are
 * shared between the two paths.
 */
package com.zenredex.addnumber

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputLayout
import com.zenredex.mynumbers.MyNumbersActivity
import com.zenredex.phonefield.Country
import com.briderix.database_and_network.dataservice.DataServiceInterface
import com.briderix.database_and_network.server.RealDataService
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.AddNumberViewModel
import unnamed.BaseDrawerActivity
import unnamed.ConstantsAccessor
import unnamed.EventType
import unnamed.Ids
import unnamed.Layouts
import unnamed.NavItem
import unnamed.PhoneInputHelper
import unnamed.PhoneNumberWatcher
import unnamed.WindowCompat

class AddNumberActivity : BaseDrawerActivity() {
    private val viewModel: AddNumberViewModel by viewModels()
    private var dataService: DataServiceInterface? = null

    private val tag = AddNumberActivity::class.java.simpleName
    lateinit var phoneInputLayout: PhoneInputHelper
    var submitButton: Button? = null
        private set
    var countryCodeView: TextView? = null
        private set
    private var phoneNumberField: EditText? = null
    private var countryCodeInput: TextView? = null
    /**
     * Null until the first submit made with network available. It is replaced on each submit and
     * dismissed by the result handlers and by onDestroy.
     */
    protected var progressDialog: ProgressDialog? = null

    override fun getSelectedItemType(): NavItem = NavItem.MY_NUMBERS

    override fun onDestroy() {
        // A request still in flight when the screen goes away must not leave its progress dialog
        // behind.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    private fun submitNumber() {
        // Blocks repeated taps while a request is pending. The button comes back on the offline
        // path below or when a result event arrives.
        submitButton?.isEnabled = false
        if (isNetworkAvailable()) {
            progressDialog =
                ProgressDialog.show(this, getString(ConstantsAccessor.progressTitleRes), getString(ConstantsAccessor.progressMessageRes))
            // Throws if nothing is selected or the selected item is not a Country, because the
            // cast is non-null.
            val country = phoneInputLayout.countrySpinner.selectedItem as Country
            // Numbers already written in international form get no dial-code prefix
            val prefix = if (phoneInputLayout.phoneNumber?.startsWith("00") == true) {
                ""
            } else if (phoneInputLayout.phoneNumber?.startsWith("+") == true) {
                ""
            } else {
                // Only the bare dial code is prepended, without a plus sign. For example, dial
                // code 49 and input "1512345" give "491512345", while "+491512345" or
                // "00491512345" are passed on unchanged.
                country.dialCode.toString()
            }
            val phoneNumber = prefix + phoneInputLayout.phoneNumber
            // The outcome does not come back from this call. It arrives later as an event handled
            // in the collector set up in onCreate.
            viewModel.addNumber(phoneNumber, phoneNumberField?.text.toString())
        } else {
            Toast.makeText(this, ConstantsAccessor.noNetworkRes, Toast.LENGTH_SHORT).show()
            // Nothing was sent, so the button is released at once instead of waiting for an event.
            submitButton?.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setLightStatusBar(window, true)
        setContentView(Layouts.addNumberLayout)
        // The content view is already inflated by the time the base class's onCreate runs.
        super.onCreate(savedInstanceState)
        dataService = RealDataService()

        val phoneLayout = findViewById<TextInputLayout>(Ids.phoneInputLayout)
        val countrySpinner = findViewById<Spinner>(Ids.countrySpinner)
        // Later code reads the selected country and the typed number through this helper rather
        // than through the raw views.
        phoneInputLayout = PhoneInputHelper(this, countrySpinner, phoneLayout)
        countryCodeInput = findViewById<TextView>(Ids.countryCodeInput)
        submitButton = findViewById<Button>(Ids.submitButton)
        countryCodeView = findViewById<TextView>(Ids.countryCodeView)
        countryCodeView?.text =
            getString(ConstantsAccessor.countryCodeLabelRes)
        findViewById<TextView>(Ids.headerView)?.text = getString(ConstantsAccessor.headerRes)
        findViewById<TextView>(Ids.subtitleView)?.text = getString(ConstantsAccessor.subtitleRes)
        findViewById<TextView>(Ids.footerView)?.text = getString(ConstantsAccessor.footerRes)
        submitButton?.text = getString(ConstantsAccessor.submitLabelRes)
        phoneNumberField = findViewById<EditText>(Ids.phoneNumberField)
        phoneNumberField?.hint = getString(ConstantsAccessor.phoneHintRes)
        findViewById<View>(Ids.submitButton).setOnClickListener { submitNumber() }
        // Starts from the device region code, such as "DE", so a first-time user usually sees
        // their own country.
        phoneInputLayout.setDefaultCountry(Locale.getDefault().country)
        phoneInputLayout.countrySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val adapter = (parent as? Spinner)?.adapter
                    val country = adapter?.getItem(position) as? Country
                    // A country with dial code 33 shows "+33". If the item is not a Country, only
                    // "+" is shown.
                    countryCodeView?.text = "+" + (country?.dialCode?.toString() ?: "")
                    // Feeds the picked ISO code back into the helper, so its default follows the
                    // user's choice.
                    phoneInputLayout.setDefaultCountry(country?.isoCode)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        phoneInputLayout.attachWatcher(PhoneNumberWatcher(countryCodeInput, phoneInputLayout), true)

        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and resumes when it is started
            // again, so no dialog or navigation is triggered while the screen is in the
            // background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    // Mark the event handled before reacting to it
                    if (event.type != EventType.EVENT_CONSUMED) {
                        // The consumed marker itself is skipped so that consuming does not answer
                        // its own signal.
                        viewModel.consumeEvent()
                    }
                    when (event.type) {
                        EventType.ADD_NUMBER_SUCCESS -> {
                            progressDialog?.dismiss()
                            val intent = Intent(baseContext, MyNumbersActivity::class.java)
                            // The receiving screen gets the added number under this key.
                            intent.putExtra("number_added", event.numberAdded)
                            startActivity(intent)
                            // This activity is not finished, so returning to it shows a usable
                            // form again.
                            submitButton?.isEnabled = true
                        }
                        EventType.ADD_NUMBER_ERROR -> {
                            Log.d(tag, "Server error. Could not save the number")
                            Toast.makeText(
                                applicationContext,
                                getString(ConstantsAccessor.addErrorRes),
                                Toast.LENGTH_SHORT
                            ).show()
                            progressDialog?.dismiss()
                            submitButton?.isEnabled = true
                        }
                        EventType.ADD_NUMBER_WITH_STATUS_CODE -> {
                            when (event.statusCode) {
                                // HTTP 409 Conflict: the server rejected the number as
                                // conflicting, which gets its own short message.
                                409 -> {
                                    Toast.makeText(this@AddNumberActivity, ConstantsAccessor.numberConflictRes, Toast.LENGTH_SHORT).show()
                                    progressDialog?.dismiss()
                                    submitButton?.isEnabled = true
                                }
                                400 -> {
                                    // The progress dialog is closed before the alert opens, so the
                                    // two are never stacked.
                                    progressDialog?.dismiss()
                                    // A 400 Bad Request gets a modal dialog the user must
                                    // acknowledge, rather than a passing toast.
                                    AlertDialog.Builder(this@AddNumberActivity)
                                        .setTitle(ConstantsAccessor.dialogTitleRes)
                                        .setMessage(ConstantsAccessor.dialogMessageRes)
                                        .setPositiveButton(ConstantsAccessor.positiveLabelRes) { dialog, _ ->
                                            dialog?.dismiss()
                                        }
                                        .create()
                                        .show()
                                    submitButton?.isEnabled = true
                                }
                                else -> {
                                    // Any other status code falls back to the same generic error
                                    // message as a failed request.
                                    Toast.makeText(this@AddNumberActivity, ConstantsAccessor.addErrorRes, Toast.LENGTH_SHORT).show()
                                    progressDialog?.dismiss()
                                    submitButton?.isEnabled = true
                                }
                            }
                        }
                        // Already handled, so there is nothing to show.
                        EventType.EVENT_CONSUMED -> {}
                    }
                }
            }
        }
    }
}
