/*
 * A settings screen where the user picks a saved payment method, toggles a timezone display option
 * and clears a cache, all stored in a private SharedPreferences file named after the package.
 * onCreate binds the views and sets listeners on the radio buttons. Each radio button writes its
 * code to SAVED_PAYMENT_METHOD: -1 for none, or 0, 1, 2. onResume asks the view model for payment
 * methods. A collector tied to the lifecycle then shows or hides the payment group, based on each
 * uiState event. An event that is not EVENT_CONSUMED is marked consumed before it is handled, so
 * collecting again does not repeat its effect.
 */
package com.zenredex.newsettings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.briderix.database_and_network.data.PaymentMethod
import com.zenredex.R
import kotlinx.coroutines.launch
import unnamed.BaseDrawerActivity
import unnamed.ConstantsAccessor
import unnamed.NavItem
import unnamed.PaymentViewModel
import unnamed.SettingsPreferenceFragment
import unnamed.UiEventType

/**
 * It is registered as a listener on the default preferences only between onResume and onPause, and
 * its callback does nothing.
 */
class NewSettingsActivity : BaseDrawerActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    private var timezoneSwitch: SwitchCompat? = null

    /**
     * Assigned near the end of onCreate; the listeners only read it when they fire, which is after
     * onCreate has returned.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to the activity through viewModels, so the same instance outlives a configuration
     * change.
     */
    private val viewModel: PaymentViewModel by viewModels<PaymentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_new_settings)
        super.onCreate(savedInstanceState)


        paymentGroup = findViewById(R.id.settings_payment_radio_group)
        headerView = findViewById(R.id.settings_payment_header)
        headerView?.setText(getString(ConstantsAccessor.paymentMethods))
        methodTwoRadio = findViewById(R.id.settings_payment_method_two)
        methodZeroRadio = findViewById(R.id.settings_payment_method_zero)
        methodOneRadio = findViewById(R.id.settings_payment_method_one)
        methodNoneRadio = findViewById(R.id.settings_payment_method_none)

        timezoneSwitch = findViewById(R.id.settings_timezone_toggle)
        timezoneSwitch?.setText(getString(ConstantsAccessor.showStatusUpdateTimezone))

        methodTwoRadio?.setText(getString(ConstantsAccessor.paymentMethodAuto))
        methodZeroRadio?.setText(getString(ConstantsAccessor.paymentMethodZero))
        methodOneRadio?.setText(getString(ConstantsAccessor.paymentMethodOne))
        methodNoneRadio?.setText(getString(ConstantsAccessor.paymentMethodNone))

        val clearCache = findViewById<Button>(R.id.settings_clear_cache)
        clearCache.setText(getString(ConstantsAccessor.clearCache))
        clearCache.setOnClickListener { v -> showClearCacheDialog() }

        // Checking "none" clears the saved choice to -1; the save helpers ignore uncheck events,
        // which the radio group sends when another button is chosen.
        methodNoneRadio?.setOnCheckedChangeListener { buttonView, isChecked -> clearSavedPaymentMethod(isChecked) }

        findViewById<RadioButton>(R.id.settings_payment_method_two).setOnCheckedChangeListener { buttonView, isChecked -> saveMethodTwoSelected(isChecked) }

        findViewById<RadioButton>(R.id.settings_payment_method_zero).setOnCheckedChangeListener { buttonView, isChecked -> saveMethodZeroSelected(isChecked) }

        findViewById<RadioButton>(R.id.settings_payment_method_one).setOnCheckedChangeListener { buttonView, isChecked -> saveMethodOneSelected(isChecked) }

        // A recreated activity gets the fragment back from its saved state, so it is added only once.
        if (savedInstanceState == null) fragmentManager.beginTransaction().add(R.id.preference_fragment_container, SettingsPreferenceFragment()).commit()
        // This file, not the default preferences used by the listener registration, holds both
        // SAVED_PAYMENT_METHOD and show_timezone_option.
        this.sharedPreferences = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE)

        // Saving on click rather than on check change means the programmatic setChecked in
        // onResume does not write the value back.
        timezoneSwitch?.let { toggle -> toggle.setOnClickListener { v -> sharedPreferences.edit().putBoolean("show_timezone_option", toggle.isChecked()).apply() } }

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and starts again on STARTED, so UI
            // updates only run while it is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { event ->
                    if (event.type != UiEventType.EVENT_CONSUMED) viewModel.consumeEvent()

                    when (event.type) {
                        UiEventType.EVENT_CONSUMED -> {}
                        UiEventType.PAYMENT_METHOD_ERROR -> {
                            paymentGroup?.visibility = View.GONE
                            headerView?.visibility = View.GONE
                        }

                        UiEventType.CLEAR_CACHE_SUCCESS -> {
                            Toast.makeText(
                                this@NewSettingsActivity,
                                ConstantsAccessor.stateCleared,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        UiEventType.MULTIPLE_PAYMENT_METHODS -> {
                            paymentGroup?.visibility = View.VISIBLE
                            headerView?.visibility = View.VISIBLE
                            // A result of -1 means nothing was saved, and it selects the "none"
                            // button below.
                            val savedMethod = sharedPreferences.getInt("SAVED_PAYMENT_METHOD", -1)

                            // Hide all three method buttons, then reveal only those in the
                            // payload; for payload types [0, 2], zero and two show and one stays
                            // hidden. The "none" button is never hidden here.
                            methodTwoRadio?.visibility = View.GONE
                            methodOneRadio?.visibility = View.GONE
                            methodZeroRadio?.visibility = View.GONE

                            (event.payload as List<PaymentMethod>).forEach { method ->
                                when (method.type) {
                                    0 -> methodZeroRadio?.visibility = View.VISIBLE
                                    1 -> methodOneRadio?.visibility = View.VISIBLE
                                    2 -> methodTwoRadio?.visibility = View.VISIBLE
                                }
                            }

                            // Setting isChecked fires that button's listener, which writes the
                            // same code again. Any saved value other than -1, 0, 1 or 2 matches no
                            // branch and leaves the current check as it is.
                            when (savedMethod) {
                                0 -> methodZeroRadio?.isChecked = true
                                1 -> methodOneRadio?.isChecked = true
                                2 -> methodTwoRadio?.isChecked = true
                                -1 -> methodNoneRadio?.isChecked = true
                            }

                        }
                        // With a single method there is nothing to choose, so the group and its
                        // header are hidden.
                        UiEventType.ONE_PAYMENT_METHOD -> {
                            paymentGroup?.visibility = View.GONE
                            headerView?.visibility = View.GONE
                        }
                    }
                }

            }
        }
    }

    /**
     * Acts only when checked, so an uncheck caused by picking another button does not overwrite
     * that button's saved value.
     */
    private fun clearSavedPaymentMethod(isChecked: Boolean) {
        if (isChecked) {
            sharedPreferences.edit()?.putInt("SAVED_PAYMENT_METHOD", -1)?.apply()
        }
    }

    /**
     * The cache is cleared only on confirm; the success toast comes later, through the
     * CLEAR_CACHE_SUCCESS event, not from this dialog.
     */
    private fun showClearCacheDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(ConstantsAccessor.clearCacheTitle)
        builder.setMessage(ConstantsAccessor.clearCacheMessage)
        builder.setPositiveButton(ConstantsAccessor.confirm) { dialog, which ->
            viewModel.clearCache()
            dialog.dismiss()
        }
        builder.setNegativeButton(getString(ConstantsAccessor.cancel)) { dialog, which -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * Stores code 2, the same code the collector maps to methodTwoRadio when restoring the
     * selection.
     */
    private fun saveMethodTwoSelected(isChecked: Boolean) {
        if (isChecked) {
            sharedPreferences.edit()?.putInt("SAVED_PAYMENT_METHOD", 2)?.apply()
        }
    }

    private fun saveMethodZeroSelected(isChecked: Boolean) {
        if (isChecked) {
            sharedPreferences.edit()?.putInt("SAVED_PAYMENT_METHOD", 0)?.apply()
        }
    }

    private fun saveMethodOneSelected(isChecked: Boolean) {
        if (isChecked) {
            sharedPreferences.edit()?.putInt("SAVED_PAYMENT_METHOD", 1)?.apply()
        }
    }

    /**
     * Tells the drawer base class which navigation entry this screen belongs to.
     */
    override fun getSelectedItemType(): NavItem {
        return NavItem.SETTINGS
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the listener is removed while the activity
        // is paused.
        PreferenceManager.getDefaultSharedPreferences(this)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        PreferenceManager.getDefaultSharedPreferences(this)
            .registerOnSharedPreferenceChangeListener(this)

        // The option counts as on when no value has been stored yet.
        timezoneSwitch?.setChecked(sharedPreferences.getBoolean("show_timezone_option", true))

        highlightItem(NavItem.SETTINGS)

        // Fetched on every resume, so the payment group reflects current methods after returning
        // to the screen.
        viewModel.fetchPaymentMethods()

    }

    /**
     * Required by the listener interface; no preference change is acted on.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
    }

    /**
     * Assigned in onCreate from the layout and kept nullable, so each use goes through a safe
     * call.
     */
    var paymentGroup: RadioGroup? = null
    var headerView: TextView? = null
    var methodTwoRadio: RadioButton? = null
    var methodZeroRadio: RadioButton? = null
    var methodOneRadio: RadioButton? = null
    var methodNoneRadio: RadioButton? = null
}
