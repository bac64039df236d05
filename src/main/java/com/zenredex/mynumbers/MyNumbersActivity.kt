/*
 * Drives the "my numbers" screen, which shows the signed-in user's numbers in a list and reacts to
 * a ContactsViewModel state stream. The activity forwards user actions and lifecycle events to the
 * view model: loading, optimizing, adding trial numbers and opening flows. handleState then turns
 * each emitted state into view visibility, fragments shown in the overlay container, the payment
 * bottom sheet and the announcement text. One-shot state flags are cleared through the view model
 * right after they are acted on, so a later emission does not repeat them. Local broadcasts feed
 * in outside events: a refresh request, a verification code and a per-number server result. The
 * numbers list is one shared instance, filled in place and read by the adapter.
 */
package com.zenredex.mynumbers

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenredex.addaccount.AddAccountActivity
import kotlinx.coroutines.launch
import java.util.Calendar
import unnamed.BaseDrawerActivity
import unnamed.BillingActivity
import unnamed.ColorIds
import unnamed.ContactsFragment
import unnamed.ContactsViewModel
import unnamed.CountdownHelper
import unnamed.ErrorIds
import unnamed.FragmentNavigator
import unnamed.IconIds
import unnamed.Ids
import unnamed.Layouts
import unnamed.OnboardingFragment
import unnamed.MyNumbersUiState
import unnamed.NavItem
import unnamed.NotificationUtils
import unnamed.NumberItem
import unnamed.NumbersAdapter
import unnamed.NumbersAdapterCallbacks
import unnamed.NumbersListener
import unnamed.PaymentSheetController
import unnamed.OnboardingPrefs
import unnamed.PhoneVerifyFragment
import unnamed.RateDataPersistence
import unnamed.SheetIds
import unnamed.SurveyFragment
import unnamed.TextKeys

/**
 * Events from the list reach the activity through its NumbersListener overrides; the activity
 * passes itself into NumbersAdapter and NumbersAdapterCallbacks when it builds them.
 */
class MyNumbersActivity() :
    BaseDrawerActivity(),
    NumbersListener
{
    // Tells the drawer base class which entry belongs to this screen; onResume also highlights the
    // same entry.
    override fun getSelectedItemType(): NavItem {
        return NavItem.MY_NUMBERS
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        // The layout is set before super.onCreate, so any view lookup done in the base class's
        // onCreate already finds this layout.
        setContentView(Layouts.activityMyNumbers)
        super.onCreate(savedInstanceState)
        val myStatus = ContextCompat.getColor(
            this,
            ColorIds.statusBar
        )
        window.statusBarColor = myStatus
        // Preferences file named after the package; handleState stores the "OPTIMIZED" timestamp
        // here and updateOptimizedState reads it.
        sharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        recyclerView = findViewById(Ids.recyclerView)
        statusContainer = findViewById(Ids.statusContainer)
        statusText = findViewById(Ids.statusText)
        emptyStateView = findViewById(Ids.emptyStateView)
        errorView = findViewById(ErrorIds.errorView)
        errorText = findViewById(ErrorIds.errorText)
        linkContainer = findViewById(Ids.linkContainer)
        bottomSheetView = findViewById(SheetIds.bottomSheet)
        option1View = findViewById(SheetIds.option1)
        rateButtonView = findViewById(SheetIds.rateButton)
        option2View = findViewById(SheetIds.option2)
        option3View = findViewById(SheetIds.option3)
        headerImage = findViewById(Ids.headerImage)
        primaryButton = findViewById(Ids.primaryButton)
        // Views kept in nullable fields are null-checked before each use, so a layout without one
        // of these ids still works; headerText and headerIcon below are used directly and must
        // exist.
        if (errorText != null) {
            errorText!!.text = getString(TextKeys.titleText())
        }
        if (option2View != null) {
            option2View!!.text = getString(TextKeys.option2Text())
        }
        if (option1View != null) {
            option1View!!.text = getString(TextKeys.option1Text())
        }
        if (rateButtonView != null) {
            rateButtonView!!.text = getString(TextKeys.linkText())
        }
        // The primary button starts optimization; its enabled state, text and icon are later
        // rewritten by updateOptimizedState.
        if (primaryButton != null) {
            primaryButton!!.setOnClickListener { onOptimizeClick() }
        }
        if (primaryButton != null) {
            primaryButton!!.text = getString(TextKeys.optimizeText())
        }
        linkInfoText = findViewById(Ids.linkInfoText)
        webView = findViewById(Ids.webView)
        secondaryButton = findViewById(Ids.secondaryButton)
        webContainer = findViewById(Ids.webContainer)
        actionButton = findViewById(Ids.actionButton)
        val headerText = findViewById<TextView>(Ids.headerText)
        headerText.text = getString(TextKeys.headerTextKey())
        val headerIcon = findViewById<ImageView>(Ids.headerIcon)
        headerIcon.contentDescription = getString(
            TextKeys.headerDescriptionText()
        )

        if (actionButton != null) {
            actionButton!!.text = getString(TextKeys.actionText())
        }
        if (headerImage != null) {
            headerImage!!.contentDescription = getString(TextKeys.headerContentDescText())
        }
        if (secondaryButton != null) {
            secondaryButton!!.text = getString(
                TextKeys.secondaryText()
            )
        }
        // The action button and the empty-state button both pass through the contacts permission
        // check before the add-number path runs.
        if (actionButton != null) {
            actionButton!!.setOnClickListener {
                checkContactsPermission()
            }
        }
        val emptyActionButton = findViewById<Button?>(Ids.emptyActionButton)
        emptyActionButton?.apply {
            text = getString(TextKeys.actionText())
            setOnClickListener { checkContactsPermission() }
        }
        // The error view's button reloads the list the same way onResume does.
        val retryButton = findViewById<Button?>(ErrorIds.retryButton)
        retryButton?.apply {
            text = getString(TextKeys.addNumberText())
            setOnClickListener { retryLoad() }
        }
        // bottomSheet stays null when the sheet view is absent, and every later use of it goes
        // through a null check or safe call.
        if (bottomSheetView != null) {
            val layout = bottomSheetView!!
            bottomSheet = BottomSheetBehavior.from(layout)
        }
        addAccountView = findViewById(Ids.addAccountView)
        if (addAccountView != null) {
            addAccountView!!.setOnClickListener { onAddAccountClick() }
        }
        // Opens the same package-named file as sharedPreferences; the trial rating flag kept by
        // RateDataPersistence lives beside the optimize timestamp.
        val trialPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        rateForTrialDataPersistence = RateDataPersistence(trialPreferences)
        val statusContainer = statusContainer
        val statusInfoText = statusText
        // The progress indicator is shown before each request and stopped at the end of every
        // handleState pass.
        statusHelper = CountdownHelper(statusContainer, statusInfoText)
        obtainViewModel().setAuthorized()
        val context1 = this.applicationContext
        val manager = LinearLayoutManager(context1)
        recyclerView?.layoutManager = manager
        recyclerView?.itemAnimator = DefaultItemAnimator()
        // Hides the overlay container and reloads the numbers whenever the refresh message
        // arrives.
        refreshReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent
                ) {
                    linkContainer?.visibility = View.GONE
                    loadNumbersOrPrompt()
                }
            }
        // A missing "code" extra becomes an empty string and a missing "error" becomes 0; both go
        // to the view model, and the latest values are kept in fields.
        codeRefreshReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent
                ) {
                    verificationCode = intent.getStringExtra("code") ?: ""
                    errorCode = intent.getIntExtra("error", 0)
                    obtainViewModel().setVerificationCode(
                        verificationCode,
                        errorCode
                    )
                }
            }
        // These two receivers stay registered for the activity's whole life and are removed in
        // onDestroy, unlike resultReceiver, which is only registered while resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver!!, IntentFilter("com.mycompany.myapp.SOME_MESSAGE"))
        LocalBroadcastManager.getInstance(this).registerReceiver(codeRefreshReceiver!!, IntentFilter("com.mycompany.myapp.CODE_REFRESH"))
        // Bundle.getInt returns 0 for an absent "number_added", so isNewNumber is true only for a
        // negative count: -1 gives true, while 0 or 3 give false. Without extras, the field
        // defaults (-1 and true) stay.
        val extras = intent.extras
        if (extras != null) {
            addedCount = extras.getInt("number_added")
            isNewNumber = addedCount < 0
            val stringExtra = extras.getString("code", "")
            verificationCode = stringExtra
            errorCode = extras.getInt("error", 0)
            obtainViewModel().setVerificationCode(
                verificationCode,
                errorCode
            )
        }
        // Collection runs only while the activity is at least STARTED; it is cancelled in onStop
        // and restarted on the next start, and each emitted state goes to handleState.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                obtainViewModel().getState().collect { hw ->
                    handleState(hw)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(refreshReceiver!!)
        }
        if (codeRefreshReceiver != null) {
            LocalBroadcastManager
                .getInstance(this)
                .unregisterReceiver(codeRefreshReceiver!!)
        }
    }

    override
    // When the "RESET_FRAGMENT_MANAGER" extra is true, popping with a null name and
    // POP_BACK_STACK_INCLUSIVE removes every back stack entry, clearing all overlay fragments.
    fun onNewIntent(
        intent: Intent?
    ) {
        super.onNewIntent(intent)
        if (intent != null &&
            intent.extras != null &&
            intent.extras!!.getBoolean("RESET_FRAGMENT_MANAGER")
        ) {
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    // Pairs with onResume: the countdown stops and resultReceiver is removed, so server results
    // are only handled while the screen is in front.
    override fun onPause() {
        super.onPause()
        statusHelper?.stop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver)
    }

    // Each resume hides the announcement until a fresh one arrives, then requests the
    // announcement, the auth check and the numbers again.
    override fun onResume() {
        super.onResume()
        supportFragmentManager
            .addOnBackStackChangedListener {
                supportFragmentManager.backStackEntryCount
            }
        highlightItem(NavItem.MY_NUMBERS)
        invalidateOptionsMenu()
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(resultReceiver, IntentFilter("result_from_server"))
        if (linkInfoText != null) {
            linkInfoText!!.visibility = View.GONE
        }
        obtainViewModel().fetchAnnouncement()
        obtainViewModel().sendAuthRequest()
        loadNumbersOrPrompt()
    }

    override fun onStart() {
        super.onStart()
        // Asks for notification permission only on API 33 and above; the launcher callback ignores
        // this result, because it acts only on READ_CONTACTS.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
        // getPreferences opens a file private to this activity, separate from the package-named
        // file used for the optimize and rating data.
        val preferences = getPreferences(Context.MODE_PRIVATE)
        val onboardingPrefs = OnboardingPrefs(preferences)
        statusHelper?.showStatus(getString(TextKeys.progressText()))
        obtainViewModel().fetchOnboarding(onboardingPrefs)
    }

    override fun onRetryClicked() {
        loadNumbersOrPrompt()
    }

    // Trial numbers either open the sheet with only the rate button, when the user has not rated
    // yet, or are added straight away. Any other number is sent to updatePhoneNumber with its
    // phone number.
    override fun onNumberSelected(
        userNumberId: Int,
        position: Int,
        checked: Boolean
    ) {
        // position indexes numbers, so a position outside the list range throws.
        val items = numbers
        val phoneNumber = items[position].phoneNumber
        if (items[position].isTrial) {
            if (!rateForTrialDataPersistence.isRated()) {
                option1View?.visibility = View.GONE
                option2View?.visibility = View.GONE
                option3View?.visibility = View.GONE
                rateButtonView?.visibility = View.VISIBLE
                bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
                if (rateButtonView != null) {
                    // The listener is set again on each tap so the rate button adds the number
                    // that was tapped last.
                    rateButtonView!!.setOnClickListener { onRateClick(userNumberId) }
                }
                return
            }
            // The user has already rated, so the trial number is requested without the sheet.
            statusHelper?.showStatus(getString(TextKeys.progressText()))
            obtainViewModel().addTrialNumber(userNumberId)
            return
        }
        obtainViewModel().updatePhoneNumber(
            phoneNumber,
            userNumberId
        )
    }

    // Redraws the whole list; item-level change events are not used.
    override fun onDataChanged() {
        if (numbersAdapter != null) {
            numbersAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onLoadRequested() {
        obtainViewModel().setServerUpdated()
    }

    // Back press unwinds in a fixed order. A visible overlay is hidden and its top fragment popped
    // first; otherwise an expanded sheet is collapsed; otherwise the task moves to the background
    // instead of finishing.
    override fun onBackPressed() {
        if (linkContainer != null && linkContainer!!.visibility == View.VISIBLE) {
            linkContainer!!.visibility = View.GONE
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            }
        } else if (bottomSheet != null && bottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            moveTaskToBack(true)
        }
    }

    private fun retryLoad() {
        loadNumbersOrPrompt()
    }

    // With the permission already granted the flow continues at once; otherwise it continues from
    // permissionLauncher's callback, and only if the user grants it.
    private fun checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            onContactsGranted()
        } else {
            permissionLauncher.launch(
                arrayOf(Manifest.permission.READ_CONTACTS)
            )
        }
    }

    // Asks for an in-app review; the trial number is added whether or not the review flow succeeds
    private fun onRateClick(userNumberId: Int) {
        val reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager.requestReviewFlow()
        // Two paths lead to adding the trial: a failed review request, or the end of the launched
        // review flow, whatever its result.
        request.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                addTrialAfterRate(userNumberId)
                return@addOnCompleteListener
            }
            val reviewInfo = task.result ?: return@addOnCompleteListener
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener {
                addTrialAfterRate(userNumberId)
            }
        }
        // The sheet is collapsed right away, because the review callbacks above run later and
        // asynchronously.
        bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    // Storing the rated flag means the next trial tap skips the sheet and adds the number directly
    // in onNumberSelected.
    private fun addTrialAfterRate(userNumberId: Int) {
        statusHelper?.showStatus(getString(TextKeys.progressText()))
        obtainViewModel().addTrialNumber(userNumberId)
        rateForTrialDataPersistence.setRated(true)
    }

    // Logged-in users get a fetch with the progress indicator; everyone else sees the error view
    // with the not-logged-in text.
    private fun loadNumbersOrPrompt() {
        if (isUserLoggedIn()) {
            statusHelper?.showStatus(getString(TextKeys.progressText()))
            obtainViewModel().fetchUserNumbers()
            return
        }
        showErrorState(getString(TextKeys.notLoggedInText()))
    }

    // Registered as a property initializer, so it happens while the activity is constructed,
    // before it starts. Only a granted READ_CONTACTS leads on; denials and other permissions are
    // ignored.
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        RequestMultiplePermissions()
    ) { map ->
        map.entries.forEach { entry ->
            if (entry.key == Manifest.permission.READ_CONTACTS && entry.value) {
                onContactsGranted()
            }
        }
    }

    // With no stored timestamp the default 0 keeps the button enabled.
    private fun updateOptimizedState() {
        // 7200000L - 2 часа
        val lastOptimTime = sharedPreferences.getLong("OPTIMIZED", 0L)
        val currentTime = System.currentTimeMillis()
        // A stamp taken at time T keeps the button disabled with the optimized icon while now is
        // before T + 7200000 ms; after that the text returns to the optimize label and the icon is
        // cleared.
        if (lastOptimTime > currentTime - 7200000L) {
            if (primaryButton != null) {
                primaryButton!!.isEnabled = false
            }
            if (primaryButton != null) {
                primaryButton!!.text = getString(TextKeys.optimizedText())
            }
            if (primaryButton != null) {
                primaryButton!!.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        this,
                        IconIds.optimized
                    ),
                    null,
                    null,
                    null
                )
            }
        } else {
            if (primaryButton != null) {
                primaryButton!!.isEnabled = true
            }
            if (primaryButton != null) {
                primaryButton!!.text = getString(TextKeys.optimizeText())
            }
            if (primaryButton != null) {
                primaryButton!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }
        }
    }

    // Content, error and empty are exclusive layouts: content shows the list and the action
    // button, while the other two hide both and show their own view.
    private fun showContentState() {
        if (actionButton != null) {
            actionButton!!.visibility = View.VISIBLE
        }
        if (recyclerView != null) {
            recyclerView!!.visibility = View.VISIBLE
        }
        if (emptyStateView != null) {
            emptyStateView!!.visibility = View.GONE
        }
        if (errorView != null) {
            errorView!!.visibility = View.GONE
        }
    }

    // The message replaces the error text, so the text set in onCreate is only the initial value.
    private fun showErrorState(msg: String) {
        if (actionButton != null) {
            actionButton!!.visibility = View.GONE
        }
        if (emptyStateView != null) {
            emptyStateView!!.visibility = View.GONE
        }
        if (recyclerView != null) {
            recyclerView!!.visibility = View.GONE
        }
        if (errorView != null) {
            errorView!!.visibility = View.VISIBLE
        }
        if (errorText != null) {
            errorText!!.text = msg
        }
    }

    private fun showEmptyState() {
        if (actionButton != null) {
            actionButton!!.visibility = View.GONE
        }
        if (recyclerView != null) {
            recyclerView!!.visibility = View.GONE
        }
        if (emptyStateView != null) {
            emptyStateView!!.visibility = View.VISIBLE
        }
        if (errorView != null) {
            errorView!!.visibility = View.GONE
        }
    }

    // Shows the optimizing progress; the result comes back as lastOptimized in a later state.
    private fun onOptimizeClick() {
        statusHelper?.showStatus(getString(TextKeys.optimizingText()))
        obtainViewModel().optimizeUser()
    }

    // Handles every part of one state in a fixed order. One-shot flags (onboarding, refreshing,
    // survey, link account, payment, announcement, agenda) are cleared in the view model after
    // use. It also runs from the user setter, so it must tolerate repeated calls with the same
    // state.
    private fun handleState(hw: MyNumbersUiState) {
        // A positive lastOptimized is persisted first so that updateOptimizedState reads the new
        // value.
        if (hw.lastOptimized > 0) {
            val editor = sharedPreferences.edit()
            val put = editor?.putLong("OPTIMIZED", hw.lastOptimized)
            put?.apply()
            updateOptimizedState()
        }
        if (hw.isOptimizationAvailable) {
            primaryButton?.visibility = View.VISIBLE
        } else {
            if (primaryButton != null) {
                primaryButton?.visibility = View.GONE
            }
        }
        // Non-empty advice HTML is kept for the contacts flow and reveals the header image.
        // Tapping it shows the advice, and the secondary button then only closes it, unlike the
        // contacts path, where the same button continues to add a number.
        if (hw.adviceHtml.length > 0) {
            htmlContent = hw.adviceHtml
            if (headerImage != null) {
                headerImage!!.visibility = View.VISIBLE
            }
            if (headerImage != null) {
                headerImage!!.setOnClickListener {
                    showWebContent()
                    if (secondaryButton != null) {
                        secondaryButton!!.setOnClickListener {
                            webContainer?.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Overlay fragments all replace the content of linkContainer under the back stack name
        // "link", which lets onBackPressed pop them.
        if (hw.showOnboarding) {
            supportFragmentManager
                .beginTransaction()
                .replace(Ids.linkContainer, OnboardingFragment.create())
                .addToBackStack("link")
                .commit()
            linkContainer?.visibility = View.VISIBLE
            obtainViewModel().clearOnboarding()
        }
        // A new adapter is built over the same numbers list instance, so the in-place clear and
        // addAll below show up after notifyDataSetChanged.
        if (hw.markRefreshing) {
            numbersAdapter = NumbersAdapter(
                numbers,
                hw.authorizationToken,
                this,
                NumbersAdapterCallbacks(
                    hw.authorizationToken,
                    numbers,
                    this,
                    this,
                    obtainViewModel()
                )
            )
            recyclerView?.adapter = numbersAdapter
            obtainViewModel().clearRefreshing()
        }
        // An error takes priority over any contacts in the same state, and an empty contact list
        // without an error shows the empty state.
        if (hw.displayError) {
            NotificationUtils.handleError(hw.error, this)
            showErrorState(getString(TextKeys.titleText()))
        } else if (hw.contacts.isNotEmpty()) {
            // The list is refilled in place rather than replaced, keeping the instance the adapter
            // and callbacks hold.
            numbers.clear()
            numbers.addAll(hw.contacts)
            NotificationUtils.storeNumbers(numbers)
            val iterator1 = hw.contacts.iterator()

            // Shows the add-account entry only while some number has not expired yet
            while (true) {
                if (!iterator1.hasNext()) {
                    if (addAccountView != null) {
                        addAccountView!!.visibility = View.GONE
                    }
                    break
                }

                // A null expiry counts as expired. The first number expiring after now decides the
                // add-account visibility from the temporary-user check and triggers
                // handleContactList once; for [expired, null, future] the loop stops at the third.
                // With no future expiry the entry is hidden and handleContactList is not called.
                val expiryDate = iterator1.next().expiryDate
                if (expiryDate == null || !expiryDate.after(
                        Calendar
                            .getInstance()
                            .time
                    )
                ) {
                    continue
                }
                val username = user?.username
                if (username != null &&
                    NotificationUtils.isTemporaryUser(username)
                ) {
                    if (addAccountView != null) {
                        addAccountView!!.visibility = View.VISIBLE
                    }
                } else {
                    if (addAccountView != null) {
                        addAccountView!!.visibility = View.GONE
                    }
                }
                obtainViewModel().handleContactList(numbers)
                break
            }
            if (!isNewNumber) {
                isNewNumber = true
            }
            showContentState()
            if (numbersAdapter != null) {
                numbersAdapter!!.notifyDataSetChanged()
            }
        } else {
            showEmptyState()
        }
        if (hw.showSurvey) {
            val frag = SurveyFragment.newInstance(
                hw.nextStep, hw.number, hw.name,
                hw.authorizationToken, hw.canAddNumber
            )
            supportFragmentManager.beginTransaction().replace(Ids.linkContainer, frag).addToBackStack("link")
                .commit()
            linkContainer?.visibility = View.VISIBLE
            obtainViewModel().hideSurvey()
        }
        // Acts as a toggle: an attached fragment tagged "LINK_FRAGMENT" is removed, otherwise a
        // new one is added with the state's code. The container is made visible either way.
        if (hw.showLinkAccount) {
            val fragmentByTag = supportFragmentManager.findFragmentByTag("LINK_FRAGMENT") as PhoneVerifyFragment?
            if (fragmentByTag != null && fragmentByTag.isAdded) {
                supportFragmentManager.beginTransaction().remove(fragmentByTag).commit()
            } else {
                val new = PhoneVerifyFragment.newInstance(hw.code)

                supportFragmentManager.beginTransaction().replace(Ids.linkContainer, new, "LINK_FRAGMENT")
                    .addToBackStack("link")
                    .commit()
            }
            linkContainer?.visibility = View.VISIBLE
            obtainViewModel().hideLinkAccount()
        }
        // The payment sheet needs both the overlay container and the sheet behavior; without
        // either nothing is shown, but the flag is still cleared.
        if (hw.showPaymentFlow) {
            val container = linkContainer
            if (container != null) {
                val behavior = bottomSheet
                if (behavior != null) {
                    if (rateButtonView != null) {
                        rateButtonView!!.visibility = View.GONE
                    }
                    if (option1View != null) {
                        option1View!!.visibility = View.GONE
                    }
                    if (option2View != null) {
                        option2View!!.visibility = View.GONE
                    }
                    if (option3View != null) {
                        option3View!!.visibility = View.GONE
                    }
                    // The billing side receives the number id before the controller starts.
                    BillingActivity.setUserNumberId(hw.userNumberId)
                    val navigator = FragmentNavigator(this, supportFragmentManager, Ids.linkContainer, container)
                    val controller =
                        PaymentSheetController(
                            navigator,
                            sharedPreferences,
                            behavior,
                            hw.number,
                            hw.userNumberId,
                            hw.authorizationToken,
                            option1View,
                            option2View,
                            option3View
                        )
                    controller.start()
                    // The options map to select indices in a crossed order: option1 to 2, option2
                    // to 0 and option3 to 1. Each choice also collapses the sheet.
                    if (option1View != null) {
                        option1View!!.setOnClickListener {
                            controller.select(2)
                            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    if (option2View != null) {
                        option2View!!.setOnClickListener {
                            controller.select(0)
                            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    if (option3View != null) {
                        option3View!!.setOnClickListener {
                            controller.select(1)
                            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                }
            }
            obtainViewModel().hidePaymentFlow()
        }
        // An empty message hides the text. Otherwise the text is shown, and a non-empty link makes
        // a tap open it with ACTION_VIEW; when no app can handle it, the ActivityNotFoundException
        // is swallowed and nothing happens.
        if (hw.showImportantAnnouncement) {
            if (linkInfoText != null) {
                linkInfoText!!.isSelected = true
            }
            if (linkInfoText != null) {
                linkInfoText!!.text = hw.announcementMessage
            }
            if (TextUtils.isEmpty(hw.announcementMessage)) {
                if (linkInfoText != null) {
                    linkInfoText!!.visibility = View.GONE
                }
            } else {
                if (!TextUtils.isEmpty(hw.announcementLink)) {
                    if (linkInfoText != null) {
                        linkInfoText!!.setOnClickListener {
                            try {
                                val i = Intent(Intent.ACTION_VIEW)
                                val uri = Uri.parse(hw.announcementLink)
                                i.data = uri
                                startActivity(i)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
                if (linkInfoText != null) {
                    linkInfoText!!.visibility = View.VISIBLE
                }
            }
            obtainViewModel().clearAnnouncement()
        }
        // The contacts fragment is opened here, when the state carries startWaAgenda, not directly
        // from startAddNumber.
        if (hw.startWaAgenda) {
            val fragment = ContactsFragment.create()
            supportFragmentManager.beginTransaction()
                .replace(Ids.linkContainer, fragment)
                .addToBackStack("link")
                .commit()

            linkContainer?.visibility = View.VISIBLE
            obtainViewModel().clearWaAgenda()
        }
        // The progress started before any request ends with every state pass, whatever that state
        // contained.
        statusHelper?.stop()
    }

    // Looks for the first number whose phone number equals the "ResultPhoneNumber" extra and
    // reloads the list only if that item needs a refresh; with no match nothing happens.
    private val resultReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                val stringExtra = intent.getStringExtra("ResultPhoneNumber")
                var i = 0
                val list1 = numbers
                while (i < list1.size) {
                    val item = list1[i]
                    if (item.phoneNumber == stringExtra) {
                        if (item.needsRefresh) {
                            loadNumbersOrPrompt()
                            return
                        }
                        return
                    }
                    i += 1
                }
            }
        }

    // With no advice HTML the user goes straight to adding a number; otherwise the advice is shown
    // first and the secondary button continues to the add-number path.
    private fun onContactsGranted() {
        if (htmlContent.length == 0) {
            startAddNumber()
            return
        }
        showWebContent()
        if (secondaryButton != null) {
            secondaryButton!!.setOnClickListener { onSecondaryClick() }
        }
    }

    // Loads the stored HTML with a null base URL and "about:blank" as the history URL, and
    // refreshes the optimize button state each time the advice is shown.
    private fun showWebContent() {
        if (webContainer != null) {
            webContainer!!.visibility = View.VISIBLE
        }
        if (webView != null) {
            webView!!.loadDataWithBaseURL(
                null,
                htmlContent,
                "text/html; charset=UTF-8",
                "utf-8",
                "about:blank"
            )
        }
        updateOptimizedState()
    }

    private fun onSecondaryClick() {
        if (webContainer != null) {
            webContainer!!.visibility = View.GONE
        }
        startAddNumber()
    }

    // Adding a number goes through the view model, and handleState opens the contacts fragment
    // once startWaAgenda is set.
    private fun startAddNumber() {
        obtainViewModel().openWaAgenda()
    }

    // The token comes from the user the drawer loaded, so it is null when no user has been set
    // yet.
    private fun onAddAccountClick() {
        val intent = Intent(this, AddAccountActivity::class.java)
        intent.putExtra("auth_token", user?.authorizationToken)
        intent.putExtra("is_logout", false)
        startActivity(intent)
    }

    private fun obtainViewModel(): ContactsViewModel {
        return viewModelHolder.value
    }

    // The view model is scoped to this activity's store and created on the first obtainViewModel
    // call, then kept across configuration changes.
    private val viewModelHolder: Lazy<ContactsViewModel> = ViewModelLazy(
        ContactsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private var statusContainer: View? = null
    private var statusText: TextView? = null
    private var emptyStateView: View? = null
    private var errorView: View? = null
    private var errorText: TextView? = null
    private var linkContainer: View? = null
    private var bottomSheetView: LinearLayout? = null
    private var option1View: TextView? = null
    private var option2View: TextView? = null
    private var option3View: TextView? = null
    private var rateButtonView: TextView? = null
    private var headerImage: ImageView? = null
    private var primaryButton: Button? = null
    private var secondaryButton: Button? = null
    private var linkInfoText: TextView? = null
    private var webView: WebView? = null
    private var webContainer: View? = null
    private var actionButton: MaterialButton? = null
    private var addAccountView: View? = null

    // The drawer loads the user apart from the numbers: the state is shown again once it is known.
    override var user: com.briderix.database_and_network.data.RoomUser? = null
        set(value) { field = value; handleState(obtainViewModel().getState().value) }
    private var recyclerView: RecyclerView? = null
    // The single list instance shared with the adapter and callbacks; it is only ever mutated in
    // place.
    private val numbers: MutableList<NumberItem> = ArrayList()
    private var numbersAdapter: NumbersAdapter? = null
    private var refreshReceiver: BroadcastReceiver? = null
    private var codeRefreshReceiver: BroadcastReceiver? = null
    // The last verification code and error received, from the launch extras or the code broadcast.
    private var verificationCode: String = ""
    private var errorCode: Int = 0
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var rateForTrialDataPersistence: RateDataPersistence
    private var statusHelper: CountdownHelper? = null
    private var bottomSheet: BottomSheetBehavior<LinearLayout>? = null
    private var addedCount: Int = -1
    // Starts true and is set true again after each contact load; the only path that makes it false
    // is a non-negative "number_added" extra at launch.
    private var isNewNumber: Boolean = true
    // An empty string means no advice is available, which sends onContactsGranted straight to the
    // add-number path.
    private var htmlContent: String = ""
}
