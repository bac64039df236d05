/*
 * Profile screen inside the navigation drawer, where the user changes the password, picks and
 * saves a timezone, or deletes the account after two confirmations. onCreate binds and labels the
 * views, wires the buttons, fills the two timezone arrays, asks the view model to load the user,
 * then collects its uiState whenever the screen is at least STARTED. Button handlers validate the
 * input, show a progress dialog and call the view model. The results come back as UiState events,
 * and EventHandler turns them into toasts, dismisses the dialog, clears fields or fills the
 * spinner.
 */
package com.zenredex.profile

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.BaseDrawerActivity
import unnamed.ConstantsAccessor
import unnamed.UiEvent
import unnamed.Ids
import unnamed.Layouts
import unnamed.NavItem
import unnamed.NotificationUtils
import unnamed.SecurityViewModel
import unnamed.UiState

class ProfileActivity : BaseDrawerActivity() {
  override fun getSelectedItemType(): NavItem = NavItem.PROFILE

  var oldPasswordField: AppCompatEditText? = null
    private set
  var newPasswordField: AppCompatEditText? = null
    private set
  var confirmPasswordField: AppCompatEditText? = null
    private set
  var passwordChangeContainer: View? = null
  var timezoneSpinner: Spinner? = null
    private set
  /**
   * Values actually sent on save, indexed by the spinner's selected position, while adapterArray
   * supplies the spinner's visible items; both lists must have the same order and length or the
   * wrong zone is sent.
   */
  private lateinit var sendArray: Array<String>
  private lateinit var adapterArray: Array<String>
  /**
   * One dialog shared by the password and timezone requests: each request overwrites this
   * reference, and the matching success or error event, or onDestroy, dismisses it. Account
   * deletion never shows it.
   */
  protected var progressDialog: ProgressDialog? = null
  private val logTag = ProfileActivity::class.java.simpleName

  private val profileViewModel: SecurityViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    // The layout is set before super.onCreate, so the base drawer class's onCreate already runs
    // with this view hierarchy in place.
    setContentView(Layouts.PROFILE)
    super.onCreate(savedInstanceState)
    oldPasswordField = findViewById(Ids.OLD_PASSWORD)
    newPasswordField = findViewById(Ids.NEW_PASSWORD)
    confirmPasswordField = findViewById(Ids.CONFIRM_PASSWORD)
    passwordChangeContainer = findViewById(Ids.PASSWORD_CHANGE_CONTAINER)
    timezoneSpinner = findViewById(Ids.TIMEZONE_SPINNER)
    val saveTimezoneButton = findViewById<Button>(Ids.SAVE_TIMEZONE_BUTTON)
    saveTimezoneButton.text = getString(ConstantsAccessor.timezoneSaveLabel())
    saveTimezoneButton.setOnClickListener { updateTimezone() }
    val changePasswordButton = findViewById<Button>(Ids.CHANGE_PASSWORD_BUTTON)
    val deleteAccountButton = findViewById<Button>(Ids.DELETE_ACCOUNT_BUTTON)
    deleteAccountButton.setOnClickListener { showFirstConfirmDialog() }

    findViewById<TextView>(Ids.TITLE)?.text = getString(ConstantsAccessor.titleLabel())
    findViewById<TextView>(Ids.SUBTITLE)?.text = getString(ConstantsAccessor.subtitleLabel())
    findViewById<TextView>(Ids.HEADER)?.text = getString(ConstantsAccessor.headerLabel())
    oldPasswordField?.hint = getString(ConstantsAccessor.passwordHint())
    newPasswordField?.hint = getString(ConstantsAccessor.passwordHint())
    confirmPasswordField?.hint = getString(ConstantsAccessor.passwordHint())
    findViewById<TextView>(Ids.PASSWORD_SECTION)?.text = getString(ConstantsAccessor.passwordSectionLabel())
    findViewById<TextView>(Ids.TITLE)?.text = getString(ConstantsAccessor.titleLabel())
    findViewById<TextView>(Ids.DELETE_SECTION)?.text =
      getString(ConstantsAccessor.deleteAccountSectionLabel())


    changePasswordButton?.text = getString(ConstantsAccessor.changePasswordLabel())
    deleteAccountButton.text = getString(ConstantsAccessor.deleteLabel())
    changePasswordButton.setOnClickListener { changePassword() }

    // Both lateinit arrays must be filled before the collector below starts, because a
    // DISPLAY_USER event reads adapterArray and a later save reads sendArray.
    adapterArray = NotificationUtils.timeZoneList(false)
    sendArray = NotificationUtils.timeZoneList(true)
    profileViewModel.loadUser()

    // Collection is cancelled when the screen drops below STARTED and starts again each time it
    // returns. EventHandler marks each event consumed, so a state that no longer carries a fresh
    // event triggers nothing.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        profileViewModel.uiState.collect(EventHandler(this@ProfileActivity))
      }
    }
  }

  override fun onResume() {
    super.onResume()
    highlightItem(NavItem.PROFILE)
  }

  override fun onDestroy() {
    // A request still in flight when the screen goes away must not leave its progress dialog behind.
    progressDialog?.dismiss()
    super.onDestroy()
  }

  /**
   * Builds two dialogs in a chain: only the positive button of the second one calls deleteAccount,
   * and cancelling either one just dismisses it.
   */
  private fun showFirstConfirmDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(ConstantsAccessor.confirmTitle())
    builder.setMessage(ConstantsAccessor.firstConfirmMessage())
    builder.setPositiveButton(ConstantsAccessor.yesLabel()) { _, _ ->
      // A second confirmation is required before the account is deleted
      val confirmBuilder = AlertDialog.Builder(this)
      confirmBuilder.setTitle(ConstantsAccessor.confirmTitle())
      confirmBuilder.setMessage(ConstantsAccessor.secondConfirmMessage())

      confirmBuilder.setPositiveButton(ConstantsAccessor.yesLabel()) { _, _ ->
          profileViewModel.deleteAccount(this)
      }

      confirmBuilder.setNegativeButton(getString(ConstantsAccessor.cancelLabel())) { dialog, _ -> dialog.dismiss() }
      val confirmDialog = confirmBuilder.create()
      confirmDialog.show()
    }
    builder.setNegativeButton(getString(ConstantsAccessor.cancelLabel())) { dialog, _ ->
        dialog.dismiss()
    }
    val dialog = builder.create()
    dialog.show()
  }

  /**
   * Steps run in order: local validation, then the connectivity check, then the progress dialog,
   * then the request, so no dialog is left open when input is rejected or the device is offline.
   */
  private fun changePassword() {
    if (!validatePasswordInput()) return
    if (!isNetworkAvailable()) {
      Toast.makeText(
        this,
        getString(ConstantsAccessor.noConnectionMessage()),
        Toast.LENGTH_SHORT
      ).show()
      return
    }
    progressDialog = ProgressDialog.show(
      this,
      getString(ConstantsAccessor.progressTitle()),
      getString(ConstantsAccessor.changingPasswordMessage())
    )
    // The new password is passed first and the old one second. The string templates turn the
    // Editable contents into plain Strings at the moment of the call.
    profileViewModel.changePassword(
      "${newPasswordField?.text}",
      "${oldPasswordField?.text}"
    )
  }

  /**
   * Sends the server-side value at the selected position. For example, choosing the fourth spinner
   * row (position 3) sends sendArray[3], not the label the user saw.
   */
  private fun updateTimezone() {
    // The spinner has no selection until the user's data has filled it, so there is no zone to send.
    if (timezoneSpinner?.selectedItem == null) return
    val isConnected: Boolean = isNetworkAvailable()
    if (isConnected) {
      progressDialog = ProgressDialog.show(
        this,
        getString(ConstantsAccessor.progressTitle()),
        getString(ConstantsAccessor.updatingTimezoneMessage())
      )
      profileViewModel.updateTimezone(
        sendArray[timezoneSpinner?.selectedItemPosition ?: 0]
      )
    } else {
      Toast.makeText(this, getString(ConstantsAccessor.noConnectionMessage()), Toast.LENGTH_SHORT)
          .show()
    }
  }

  /**
   * The checks run top to bottom and stop at the first failure, which shows its own toast. For
   * example, new "abc" with an empty confirmation reports the empty confirmation, and "abc"
   * against "abd" reports the mismatch. Blank-but-not-empty text passes, and the old password is
   * not checked here.
   */
  private fun validatePasswordInput(): Boolean {
    return when {
      "${newPasswordField?.text}".isEmpty() -> {
        Log.d(logTag, "Password field is empty.")
        Toast.makeText(
          this,
          getString(ConstantsAccessor.emptyNewPasswordMessage()),
          Toast.LENGTH_SHORT
        ).show()
        false
      }
      "${confirmPasswordField?.text}".isEmpty() -> {
        Log.d(logTag, "Password field is empty.")
        Toast.makeText(
          this,
          getString(ConstantsAccessor.emptyConfirmPasswordMessage()),
          Toast.LENGTH_SHORT
        ).show()
        false
      }
      "${newPasswordField?.text}" != "${confirmPasswordField?.text}" -> {
        Log.d(logTag, "Passwords entered doen't match")
        Toast.makeText(
          this,
          getString(ConstantsAccessor.passwordMismatchMessage()),
          Toast.LENGTH_SHORT
        ).show()
        false
      }
      else -> true
    }
  }

  /**
   * Receives every UiState from the collector in onCreate and reaches back into the activity's
   * views, dialog and view model. A new instance is made for each collection run.
   */
  private class EventHandler(
      private val activity: ProfileActivity,
  ) : FlowCollector<UiState> {
    override suspend fun emit(event: UiState) {
      // The event is marked consumed before it is acted on, so the state the view model publishes
      // next carries EVENT_CONSUMED and this branch is not repeated on a later emission or a
      // restarted collection.
      if (event.event != UiEvent.EVENT_CONSUMED)
        activity.profileViewModel.consumeEvent()
      when (event.event) {
        UiEvent.EVENT_CONSUMED -> {}
        UiEvent.DELETE_ACCOUNT_SUCCESS -> {
          Log.d(activity.logTag, activity.getString(ConstantsAccessor.deleteAccountLogMessage()))
          Toast.makeText(
            activity.applicationContext,
            activity.getString(ConstantsAccessor.deleteAccountMessage()),
            Toast.LENGTH_SHORT
          ).show()
          // After a successful deletion the screen closes itself. The toast uses the application
          // context so it outlives the finished activity.
          activity.finish()
        }
        UiEvent.DELETE_ACCOUNT_ERROR -> { Toast.makeText(
          activity.applicationContext,
          activity.getString(ConstantsAccessor.deleteAccountErrorMessage()),
          Toast.LENGTH_SHORT
        ).show()
        }
        // A success shows two toasts, the resource message and then the ConstantsAccessor text,
        // and closes the progress dialog in between.
        UiEvent.UPDATE_TIMEZONE_SUCCESS -> {
          Toast.makeText(
            activity.applicationContext,
            activity.getString(ConstantsAccessor.timezoneUpdatedMessage()),
            Toast.LENGTH_SHORT
          ).show()
          activity.progressDialog?.dismiss()
          Toast.makeText(
            activity,
            ConstantsAccessor.timezoneToast(),
            Toast.LENGTH_SHORT
          ).show()
        }
        UiEvent.UPDATE_TIMEZONE_ERROR -> {
          Log.d(activity.logTag, "Server error. Could not update timezone")
          Toast.makeText(
            activity.applicationContext,
            activity.getString(ConstantsAccessor.timezoneErrorMessage()),
            Toast.LENGTH_SHORT
          ).show()
          activity.progressDialog?.dismiss()
        }
        // On success all three password fields are cleared so the entered values do not stay on
        // screen.
        UiEvent.CHANGE_PASSWORD_SUCCESS -> {
          activity.newPasswordField?.setText("")
          activity.confirmPasswordField?.setText("")
          activity.oldPasswordField?.setText("")
          Toast.makeText(
            activity.applicationContext,
            activity.getString(ConstantsAccessor.passwordChangedMessage()),
            Toast.LENGTH_SHORT
          ).show()
          activity.progressDialog?.dismiss()
        }
        UiEvent.CHANGE_PASSWORD_ERROR -> {
          Log.d(activity.logTag, "Server error. Could not change the user password")
          Toast.makeText(
            activity.applicationContext,
            activity.getString(ConstantsAccessor.passwordErrorMessage()),
            Toast.LENGTH_SHORT
          ).show()
          activity.progressDialog?.dismiss()
        }
        // A fresh adapter is built from adapterArray on every DISPLAY_USER, replacing whatever the
        // spinner held before.
        UiEvent.DISPLAY_USER -> {
          val timeZonesAdapter =
            ArrayAdapter(activity, Layouts.spinnerItem, activity.adapterArray)
          timeZonesAdapter.setDropDownViewResource(Layouts.spinnerItem)
          val username = event.username
          // The password section is shown only when the user has a non-blank user name and is
          // hidden otherwise.
          if (username != null && NotificationUtils.isNotBlankString(username)) {
            activity.passwordChangeContainer?.visibility = View.VISIBLE
          } else {
            activity.passwordChangeContainer?.visibility = View.GONE
          }
          activity.timezoneSpinner?.adapter = timeZonesAdapter
          // Each item that starts with the user's timezone moves the selection, so when several
          // items share that prefix the last one wins. For example, if positions 2 and 5 both
          // match, position 5 ends up selected.
          for (position in 0 until timeZonesAdapter.count) {
            if (timeZonesAdapter.getItem(position)?.startsWith(
                event.timezone ?: ""
              ) == true
            ) {
              activity.timezoneSpinner?.setSelection(position)
            }
          }
        }
        else -> {}
      }
    }
  }
}
