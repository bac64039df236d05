/*
 * Shows the terms and conditions in a WebView loaded from the server in the device language.
 * Intent extras can show accept and decline buttons and can disable the navigation drawer.
 * Accepting shows a progress dialog and asks TermsViewModel to accept. The result comes back
 * through viewModel.events, collected while the activity is at least STARTED, and each result
 * dismisses the dialog and either shows an error toast or opens MyNumbersActivity. Declining opens
 * WelcomeActivity without contacting the server.
 */
package com.zenredex.terms

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenredex.mynumbers.MyNumbersActivity
import com.zenredex.welcome.WelcomeActivity
import com.briderix.database_and_network.ServerAddressProvider
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.BaseDrawerActivity
import unnamed.ConstantsAccessor
import unnamed.Ids
import unnamed.Layouts
import unnamed.NavItem
import unnamed.TermsEventType
import unnamed.TermsViewModel
import unnamed.WindowCompat

class TermsAndConditionsActivity : BaseDrawerActivity() {

    private var webView: WebView? = null
    private var acceptButton: Button? = null
    private var declineButton: Button? = null
    /**
     * Set by acceptTerms and dismissed by the DISPLAY_ERROR or DISPLAY_SUCCESS event.
     */
    protected var progressDialog: ProgressDialog? = null
    /**
     * Both flags stay false when the intent has no extras or lacks the key, because getBoolean
     * defaults to false.
     */
    private var showButtons: Boolean = false
    private var noNavigationDrawer: Boolean = false
    private val logTag: String? = TermsAndConditionsActivity::class.java.simpleName
    private val viewModel: TermsViewModel by viewModels()

    private fun onAcceptClicked(view: View) {
        acceptTerms()
    }

    private fun onDeclineClicked(view: View) {
        declineTerms()
    }

    /**
     * Without a network connection only a toast appears: no dialog is shown and the view model is
     * not called.
     */
    private fun acceptTerms() {
        Log.d(logTag, "Terms accepted.")
        if (isNetworkAvailable()) {
            progressDialog = ProgressDialog.show(
                this, getString(
                    ConstantsAccessor.loadingTitle),
                    "")
            viewModel.accept()
        } else {
            Toast.makeText(this, getString((ConstantsAccessor.noInternet)),
                Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens WelcomeActivity without finishing this activity and without telling the view model
     * anything.
     */
    private fun declineTerms() {
        Log.d(logTag, "Terms not accepted.")
        val intent = Intent(this, WelcomeActivity::class.java)
        startActivity(intent)
    }

    override fun getSelectedItemType(): NavItem {
        return NavItem.TERMS_AND_CONDITIONS
    }

    /**
     * drawerDisabled and the content view are set before super.onCreate runs, so both are already
     * in place during it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setLightStatusBar(window, true)
        intent.extras?.let {
            showButtons = it.getBoolean("terms_and_conditions_buttons")
            noNavigationDrawer = it.getBoolean("tc_no_navigation_drawer")
        }
        drawerDisabled = noNavigationDrawer
        setContentView(Layouts.terms)
        super.onCreate(savedInstanceState)
        webView = findViewById(Ids.webView)
        acceptButton = findViewById(Ids.acceptButton)
        declineButton = findViewById(Ids.declineButton)
        // The listeners are attached through a second lookup of the same ids rather than through
        // the fields just assigned.
        findViewById<View>(Ids.acceptButton)
            .setOnClickListener { onAcceptClicked(it) }
        findViewById<View>(Ids.declineButton)
            .setOnClickListener { onDeclineClicked(it) }

        findViewById<ScrollView>(Ids.scrollView).contentDescription =
            getString(ConstantsAccessor.termsDescription)
        acceptButton?.text = getString(ConstantsAccessor.acceptButtonText)
        declineButton?.text = getString(ConstantsAccessor.declineButtonText)

        if (isNetworkAvailable()) {
            // Loading about:blank first clears any page already shown before the terms request
            // starts.
            webView?.loadUrl("about:blank")
            // The query ends with the default locale's language code, for example "en", so the
            // server picks the text language.
            webView?.loadUrl(ServerAddressProvider.getServerAddress() +
                        "/api/v1/terms_mobile?lang=" +
                        Locale.getDefault().language
            )
        } else {
            Toast.makeText(
                this,
                getString(ConstantsAccessor.noInternet), Toast.LENGTH_SHORT
            ).show()
        }
        // The buttons are only made visible here; when the flag is false they keep whatever
        // visibility the layout gives them.
        if (showButtons!!) {
            acceptButton?.visibility = View.VISIBLE
            declineButton?.visibility = View.VISIBLE
        }
        // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
        // the collection when it drops below that.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    if (event.type != TermsEventType.EVENT_CONSUMED) viewModel.consumeEvent()
                    when (event.type) {
                        TermsEventType.EVENT_CONSUMED -> {}
                        TermsEventType.DISPLAY_ERROR -> {
                            Log.d(logTag, "Server error. Could not get the response from " +
                                    "terms and conditions")
                            Toast.makeText(applicationContext,
                                getString(ConstantsAccessor.serverErrorMessage),
                                Toast.LENGTH_SHORT).show()
                            progressDialog?.dismiss()
                        }
                        TermsEventType.DISPLAY_SUCCESS -> {
                            progressDialog?.dismiss()
                            // This activity is not finished, so it stays in the back stack under
                            // MyNumbersActivity.
                            val intent = Intent(baseContext, MyNumbersActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * The terms item is highlighted again on every resume, so the drawer marks this screen after
     * the user returns to it.
     */
    override fun onResume() {
        super.onResume()
        highlightItem(NavItem.TERMS_AND_CONDITIONS)
    }

}
