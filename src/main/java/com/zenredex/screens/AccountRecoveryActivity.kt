/*
 * Lets the user request a password reset for the typed value and then moves on to the
 * change-password screen. onCreate inflates the layout, labels the views, wires both buttons and
 * creates a RealDataService. The reset button runs resetPassword, which checks the input and the
 * network, shows a blocking progress dialog and calls dataService.resetPassword with a callback.
 * On success the callback shows a toast and navigates. On failure it reports the error by status
 * code, and in both cases it dismisses the dialog. The back button goes to the same screen without
 * any request.
 */
package com.zenredex.screens

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.briderix.database_and_network.dataservice.DataServiceCallback
import com.briderix.database_and_network.dataservice.DataServiceInterface
import com.briderix.database_and_network.server.RealDataService
import unnamed.BaseActivity
import unnamed.Colors
import unnamed.ConstantsAccessor
import unnamed.Dimens
import unnamed.Gravities
import unnamed.Ids
import unnamed.Layouts
import unnamed.MessageBanner
import unnamed.StringResources
import unnamed.Utils

class AccountRecoveryActivity : BaseActivity() {

    /**
     * Assigned just before each reset request and dismissed by whichever callback method runs; a
     * second request replaces the reference.
     */
    protected var progressDialog: ProgressDialog? = null
    /**
     * Null until onCreate assigns it, and the safe call at the request skips the call entirely
     * while it is null.
     */
    private var dataService: DataServiceInterface? = null
    private var inputField: AppCompatEditText? = null

    private fun onResetButtonClicked(view: View) {
        resetPassword()
    }

    private fun onBackButtonClicked(view: View) {
        openChangePassword()
    }

    /**
     * Three outcomes: invalid input gives a toast, no network gives a toast, otherwise the request
     * is sent; only the last shows the progress dialog.
     */
    private fun resetPassword() {
        // If inputField were null, the nullable toString would give the literal "null", so the
        // check always runs on a string.
        if (Utils.isValid(inputField?.text.toString())) {
            if (isNetworkAvailable()) {
                progressDialog = ProgressDialog.show(
                    this, getString(ConstantsAccessor.loadingTitle),
                    getString(ConstantsAccessor.loadingMessage)
                )
                // The text is read again here rather than reused from the check; both reads happen
                // on the same click with no edit possible in between.
                dataService?.resetPassword(inputField?.text.toString(), "wtrack34",
                    object : DataServiceCallback<Void?> {
                        override fun onSuccess(v: Void?) {
                            progressDialog?.dismiss()
                            Toast.makeText(
                                applicationContext,
                                ConstantsAccessor.passwordResetSuccess, Toast.LENGTH_SHORT
                            ).show()
                            openChangePassword()
                        }

                        // A 404 gets a short toast. Any other code, for example 500, is formatted
                        // into resetErrorFormat and shown in a banner at the top with
                        // setDuration(10000).
                        override fun onFailure(error: Throwable, statusCode: Int) {
                            Log.d("LOG_TAG", getString(ConstantsAccessor.errorLogMessage))
                            if (statusCode == 404) {
                                Toast.makeText(
                                    applicationContext,
                                    ConstantsAccessor.userNotFound,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                val messageBanner = MessageBanner(this@AccountRecoveryActivity)
                                // The cast requires the banner view to already carry
                                // RelativeLayout.LayoutParams; any other type throws
                                // ClassCastException here.
                                val bannerLayoutParams =
                                    messageBanner.view.layoutParams as RelativeLayout.LayoutParams
                                // getDimension returns pixels as a float, and toInt truncates the
                                // fraction, so 12.7 becomes 12.
                                val margin = resources.getDimension(Dimens.margin).toInt()
                                bannerLayoutParams.setMargins(margin, margin, margin, margin)
                                messageBanner.view.layoutParams = bannerLayoutParams
                                messageBanner.setText(
                                    getString(
                                        ConstantsAccessor.resetErrorFormat, statusCode
                                    )
                                )
                                    .setColors(Colors.text.getColor(), Colors.background.getColor())
                                    .setDuration(10000)
                                    .setGravity(Gravities.top)
                                    .show()
                            }
                            // This runs after either branch, so the dialog is dismissed for 404
                            // and other codes alike.
                            progressDialog?.dismiss()
                        }
                    })
            } else {
                Toast.makeText(this, getString(ConstantsAccessor.noInternet), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(
                applicationContext,
                ConstantsAccessor.emptyInputMessage, Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Starts ChangePasswordActivity without finishing this activity, so this screen stays under it
     * in the back stack.
     */
    fun openChangePassword() {
        val intent = Intent(this, ChangePasswordActivity::class.java)
        startActivity(intent)
    }

    /**
     * setContentView must come before every findViewById below; otherwise the lookups find no
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.accountRecovery)
        val resetButton = findViewById<Button>(Ids.resetButton)
        resetButton.text = getString(ConstantsAccessor.resetButtonText)
        resetButton.setOnClickListener { onResetButtonClicked(it) }
        val backButton = findViewById<Button>(Ids.backButton)
        backButton.text = getString(ConstantsAccessor.backButtonText)
        backButton.setOnClickListener { onBackButtonClicked(it) }
        findViewById<TextView>(Ids.titleView).text = getString(ConstantsAccessor.recoveryTitle)
        findViewById<TextView>(Ids.subtitleView).text =
            getString(ConstantsAccessor.recoverySubtitle)
        dataService = RealDataService()
        // actionBar is the platform action bar and can be null; the safe call then skips setting
        // the title, which combines the app name with a fixed suffix.
        actionBar?.setTitle(
            getString(
                ConstantsAccessor.appVersionFormat,
                getString(StringResources.appName) + " v6.5.0"
            )
        )
        inputField = findViewById(Ids.input)
        inputField?.hint = getString(ConstantsAccessor.inputHint)
    }


}
