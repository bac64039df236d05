/*
 * Runs the results screen. It shows one tab and one pager page per result, a yyyy-MM-dd date that
 * the user steps by day or picks from a dialog, and a bottom sheet plus a container view for
 * payment and account linking. Most work starts from UiEvent values collected from UserViewModel
 * while the activity is at least STARTED. Each handler calls back into the view model: the
 * announcement handler calls loadUser, the user handler calls refreshContent (which calls
 * loadContacts), and the contacts handler rebuilds the tabs in setResults. Two local broadcast
 * receivers live from onCreate to onDestroy; one reloads the user and the other forwards a link
 * code.
 */
package com.zenredex.resultsa

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.BaseDrawerActivity
import unnamed.BillingActivity
import unnamed.BottomSheetIds
import unnamed.Colors
import unnamed.ConstantsAccessor
import unnamed.CountdownHelper
import unnamed.ErrorIds
import unnamed.Ids
import unnamed.Layouts
import unnamed.NavItem
import unnamed.PaymentContainer
import unnamed.PaymentOptionsController
import unnamed.PhoneVerifyFragment
import unnamed.ResultItem
import unnamed.ResultsPagerAdapter
import unnamed.ResultsView
import unnamed.ResultsViewListener
import unnamed.UiEvent
import unnamed.UserViewModel
import unnamed.Utils

class ResultActivity : BaseDrawerActivity(), ResultsView, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, ResultsViewListener {
    private val tag = javaClass.simpleName
    private lateinit var dateFormat: SimpleDateFormat
    /**
     * Code of the result whose tab should be preselected, taken from the intent_number extra. A
     * null or empty value means there is no preference.
     */
    private var intentNumber: String? = ""
    /**
     * True while the layout listener from setResults still has to select selectedTabIndex.
     * handleIntent sets it again for every intent with extras, and it is cleared only once that
     * tab exists.
     */
    private var pendingScroll = true
    /**
     * Built with the activity on the main thread, so the delayed re-enable in disableNavButtons is
     * posted to the main looper.
     */
    private val handler = Handler()
    private lateinit var pager: ViewPager
    private lateinit var tabLayout: TabLayout
    /**
     * Sorted copy of the latest contacts. Tab i, pager page i and results[i] refer to the same
     * item, which is why onPaymentRequested can index this list by page position.
     */
    private val results: MutableList<ResultItem> = ArrayList()
    private var dateText: TextView? = null
    private var userNumberText: TextView? = null
    private var timezoneOptionView: View? = null
    private var timezoneIcon: ImageView? = null
    private var nextDayButton: ImageButton? = null
    private var previousDayButton: ImageButton? = null
    private var errorLayout: View? = null
    private var loadingLayout: View? = null
    private var errorMessage: TextView? = null
    private var countdownView: View? = null
    private var countdownText: TextView? = null
    private lateinit var bottomSheet: LinearLayout
    private var optionOne: TextView? = null
    private var optionTwo: TextView? = null
    private var optionThree: TextView? = null
    private var optionFour: TextView? = null
    private var announcementText: TextView? = null
    private var pagerAdapter: ResultsPagerAdapter? = null
    private var refreshReceiver: BroadcastReceiver? = null
    private lateinit var sharedPreferences: SharedPreferences
    private var countdownHelper: CountdownHelper? = null
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Holds the last link code and error from the code-refresh broadcast. Missing extras become an
     * empty string and 0.
     */
    private var code: String = ""
    private var errorCode = 0
    override fun getActivity(): Activity {
        return this
    }

    override fun getListener(): ResultsViewListener {
        return this
    }

    /**
     * When dateText is null, the safe call yields null and toString turns it into the text "null".
     */
    override fun getSelectedDate(): String {
        return dateText?.text.toString()
    }

    override fun getSelectedItemType(): NavItem {
        return NavItem.RESULTS
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    /**
     * Moves the pager to match the tab. onPageSelected does the reverse, and reselecting an
     * already selected tab only reaches the empty onTabReselected, so the two listeners don't
     * bounce.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        pager.currentItem = tab.position
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        val tab = tabLayout!!.getTabAt(position)
        if (tab != null) {
            tab.select()
        } else {
            Log.d(tag, getString(ConstantsAccessor.getMissingTabLogMessage()))
        }
    }

    override fun onLinkAccount() {
        userViewModel.showLinkAccount()
    }

    /**
     * position must be a valid index into results, in pager order. The user number id is stored on
     * BillingActivity before the view model starts the flow with that result's code.
     */
    override fun onPaymentRequested(userNumberId: Int, position: Int, grant: Boolean) {
        val code = results[position].code
        BillingActivity.setUserNumberId(userNumberId)
        userViewModel.startPaymentFlow(code, userNumberId)
    }

    override fun onPaymentDismissed() {}
    override fun refreshPager() {
        if (pagerAdapter != null) pagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Container view for the payment and link fragments. onBackPressed and the refresh receiver
     * work through its visibility.
     */
    lateinit var paymentFragment: View
    private lateinit var calendar: Calendar
    /**
     * Tab to select on the next layout pass. It starts from the intent's position extra (0 when
     * absent) and setResults overrides it with the tab whose code equals intentNumber.
     */
    private var selectedTabIndex = 0
    /**
     * Kept so setResults can remove the previous global layout listener before adding a new one.
     */
    private var tabsLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var codeRefreshReceiver: BroadcastReceiver? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Back first hides a visible payment container, and only otherwise collapses an expanded
     * bottom sheet. When neither applies, the press ends here without reaching the superclass.
     */
    override fun onBackPressed() {
        if (paymentFragment.visibility == View.VISIBLE) {
            paymentFragment.visibility = View.GONE
            return
        }
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(Layouts.activityResult)
        super.onCreate(savedInstanceState)
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        pager = findViewById(Ids.pager)
        tabLayout = findViewById(Ids.tabLayout)
        dateText = findViewById(Ids.dateText)
        userNumberText = findViewById(Ids.userNumberText)
        timezoneOptionView = findViewById(Ids.timezoneOption)
        timezoneIcon = findViewById(Ids.timezoneIcon)
        nextDayButton = findViewById(Ids.nextDayButton)
        errorLayout = findViewById(ErrorIds.errorLayout)
        loadingLayout = findViewById(Ids.loadingLayout)
        errorMessage = findViewById(ErrorIds.errorMessage)
        previousDayButton = findViewById(Ids.previousDayButton)
        paymentFragment = findViewById(Ids.paymentFragment)
        bottomSheet = findViewById(BottomSheetIds.bottomSheet)
        optionOne = findViewById(BottomSheetIds.optionOne)
        optionTwo = findViewById(BottomSheetIds.optionTwo)
        optionThree = findViewById(BottomSheetIds.optionThree)
        optionFour = findViewById(BottomSheetIds.optionFour)
        announcementText = findViewById(Ids.announcementText)
        countdownView = findViewById(Ids.countdownView)
        countdownText = findViewById(Ids.countdownText)
        optionOne?.text = getString(ConstantsAccessor.getOptionOneText())
        optionTwo?.text = getString(ConstantsAccessor.getOptionTwoText())
        optionFour?.text = getString(ConstantsAccessor.getOptionFourText())
        errorMessage?.text = getString(ConstantsAccessor.getErrorMessage())
        // The date button only notifies the view model. The dialog itself is built in the
        // DISPLAY_DATE_SELECTOR branch below.
        findViewById<View>(Ids.dateButton).setOnClickListener({ userViewModel.showDateSelector() })
        findViewById<View>(Ids.nextDayButton).setOnClickListener({ goToNextDay() })
        findViewById<View>(Ids.previousDayButton).setOnClickListener({ goToPreviousDay() })
        val retry: Button? = findViewById(ErrorIds.retryButton)
        if (retry != null) {
            retry.text = getString(ConstantsAccessor.getRetryButtonText())
            // Retry reloads the user, which runs the whole user, contacts and tabs chain again.
            retry.setOnClickListener(View.OnClickListener {
                userViewModel.loadUser()
            })
        }
        dateText?.text = getString(ConstantsAccessor.getDateLabelText())
        userNumberText?.text = getString(ConstantsAccessor.getNumberPrefixText())
        timezoneIcon?.contentDescription = getString(ConstantsAccessor.getTimezoneIconDescription())
        dateText?.text = getString(ConstantsAccessor.getDateLabelText())
        // Hiding the timezone option is stored under show_timezone_option, so onResume keeps it
        // hidden. The snackbar action stores true again and shows it.
        timezoneIcon?.setOnClickListener {
            sharedPreferences.edit().putBoolean("show_timezone_option", false).apply()
            setTimezoneOptionVisible(false)
            val parentLayout = findViewById<View>(Ids.parentLayout)
            Snackbar.make(parentLayout, ConstantsAccessor.getTimezoneSnackbarMessage(), Snackbar.LENGTH_SHORT)
                .setAction(ConstantsAccessor.getTimezoneSnackbarAction()) {
                    sharedPreferences.edit().putBoolean("show_timezone_option", true).apply()
                    setTimezoneOptionVisible(true)
                }.show()
        }
        countdownHelper = CountdownHelper(countdownView, countdownText)
        // The handlers read bottomSheetBehavior, calendar and dateFormat, which are assigned
        // further down this method. Collection only starts once the activity reaches STARTED,
        // after onCreate has returned, so those lateinit fields are set by then.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.stateFlow.collect { event ->
                    if (event.event !== UiEvent.EVENT_CONSUMED) userViewModel.consumeEvent()
                    when (event.event) {
                        UiEvent.EVENT_CONSUMED -> {}
                        UiEvent.DISPLAY_ERROR -> showError(getString(ConstantsAccessor.getErrorMessage()))
                        UiEvent.DISPLAY_CONTACTS -> {
                            setResults(event.contacts)
                            showContent()
                        }
                        UiEvent.START_PAYMENT_FLOW -> {
                            // Each payment event builds a new container and controller and rebinds
                            // the three options, so clicks reach only the latest controller.
                            // optionFour is hidden during the flow.
                            optionFour?.visibility = View.GONE
                            val container = PaymentContainer(this@ResultActivity, supportFragmentManager, Ids.paymentFragment, paymentFragment)
                            val controller = PaymentOptionsController(
                                container,
                                sharedPreferences,
                                bottomSheetBehavior,
                                event.currentPhoneNumber,
                                event.userNumberId,
                                event.token,
                                optionOne,
                                optionTwo,
                                optionThree
                            )
                            controller.start()
                            // The indexes passed to selectOption don't follow view order: the
                            // first option sends 2, the second sends 0 and the third sends 1. Each
                            // click also collapses the sheet.
                            optionOne?.setOnClickListener({
                                controller.selectOption(2)
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            })
                            optionTwo?.setOnClickListener({
                                controller.selectOption(0)
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            })
                            optionThree?.setOnClickListener({
                                controller.selectOption(1)
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            })
                        }
                        UiEvent.DISPLAY_USER -> {
                            // With a timezone, the date label and the number line are rebuilt from
                            // it. refreshContent runs either way.
                            val timeZoneId = event.timezone
                            if (timeZoneId != null) {
                                dateText?.text = Utils.toDisplayDate(timeZoneId)
                                val timeZoneLabels = Utils.timeZoneList(false)
                                val timeZoneIds = Utils.timeZoneList(true)
                                // The two Utils.timeZoneList lists are parallel, and the label is taken
                                // at the index where the zone id matches. The zone id must be one of
                                // timeZoneList(true), because indexOf returns -1 otherwise and the
                                // lookup throws.
                                val timeZoneLabel = timeZoneLabels[listOf(*timeZoneIds).indexOf(timeZoneId)]
                                userNumberText?.text = "${resources.getString(ConstantsAccessor.getNumberPrefixText())} $timeZoneLabel"
                            }
                            refreshContent()
                        }
                        UiEvent.DISPLAY_LINK_ACCOUNT -> {
                            // Showing the link screen toggles it: if the tagged fragment is
                            // already added it is removed, otherwise a new one replaces the
                            // container's content on the back stack. Both paths make the container
                            // visible.
                            val existing = supportFragmentManager.findFragmentByTag("LINK_FRAGMENT_RESULT") as PhoneVerifyFragment?
                            if (existing != null && existing.isAdded) {
                                supportFragmentManager.beginTransaction().remove(existing).commit()
                            } else {
                                supportFragmentManager.beginTransaction()
                                    .replace(Ids.paymentFragment, PhoneVerifyFragment.Companion.newInstance(event.linkCode), "LINK_FRAGMENT_RESULT")
                                    .addToBackStack("link")
                                    .commit()
                            }
                            paymentFragment.visibility = View.VISIBLE
                        }
                        UiEvent.SHOW_IMPORTANT_ANNOUNCEMENT -> {
                            announcementText?.isSelected = true
                            announcementText?.text = event.announcement
                            // An empty announcement hides the banner. A URL attaches a tap that
                            // opens it, and when no app can handle the view intent the tap does
                            // nothing.
                            if (!TextUtils.isEmpty(event.announcement)) {
                                if (!TextUtils.isEmpty(event.url)) {
                                    announcementText?.setOnClickListener({
                                        try {
                                            val intent = Intent(Intent.ACTION_VIEW)
                                            intent.data = Uri.parse(event.url)
                                            startActivity(intent)
                                        } catch (ignore: ActivityNotFoundException) {
                                        }
                                    })
                                }
                                announcementText?.visibility = View.VISIBLE
                            } else {
                                announcementText?.visibility = View.GONE
                            }
                            // The announcement step always goes on to load the user, whatever the
                            // announcement held.
                            userViewModel.loadUser()
                        }
                        UiEvent.DISPLAY_NEW_DATE -> {
                            val date = event.selectedDate
                            // A null date skips only this event; collection continues with the
                            // next one.
                            if (date == null) return@collect
                            dateText?.text = dateFormat.format(date)
                            // Formats the date into the label and broadcasts the view model's own
                            // date string locally under the action Date_has_changed with the
                            // ResultDate extra.
                            val intent = Intent()
                            intent.action = "Date_has_changed"
                            intent.putExtra("ResultDate", event.selectedDateString)
                            LocalBroadcastManager.getInstance(this@ResultActivity).sendBroadcast(intent)
                        }
                        UiEvent.DISPLAY_DATE_SELECTOR -> {
                            // The label is reset to the calendar's date and the dialog opens on
                            // that same day.
                            dateText?.text = Utils.formatDisplay(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                            val datePickerDialog = DatePickerDialog(
                                this@ResultActivity,
                                dateSetListener,
                                calendar[Calendar.YEAR],
                                calendar[Calendar.MONTH],
                                calendar[Calendar.DAY_OF_MONTH]
                            )
                            val datePicker = datePickerDialog.datePicker
                            // The lower bound is the current moment minus two months. For example,
                            // on the 15th of a month the earliest choice is the 15th two months
                            // earlier.
                            val newDate = Calendar.getInstance()
                            newDate.add(Calendar.MONTH, -2)
                            datePicker.minDate = newDate.time.time
                            try {
                                // The upper bound is today's date in the user's timezone, read
                                // back in yyyy-MM-dd. If that text fails to parse, the picker has
                                // no upper bound.
                                val maxDate = apiDateFormat.parse(Utils.toDisplayDate(event.timezone).toString())
                                if (maxDate != null) {
                                    datePicker.maxDate = maxDate.time
                                }
                            } catch (parseError: ParseException) {
                            }
                            datePickerDialog.show()
                        }
                        UiEvent.DISPLAY_USER_UNLINKED -> {}
                        UiEvent.DISPLAY_EMPTY -> {
                            // With nothing to show, the drawer is switched to MY_NUMBERS through
                            // selectItem.
                            selectItem(NavItem.MY_NUMBERS)
                        }
                        else -> {}
                    }
                }
            }
        }
        // Must be assigned in onCreate, before STARTED, because the payment and back handlers read
        // it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Reads tab, number and back-stack extras from the launching intent before the first
        // results arrive.
        handleIntent(intent)
        tabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout!!.setOnTabSelectedListener(this)
        tabLayout!!.setSelectedTabIndicatorColor(MaterialColors.getColor(tabLayout, Colors.tabIndicator))
        calendar = Calendar.getInstance()
        pager!!.addOnPageChangeListener(this)
        // Uses the default locale, unlike apiDateFormat. It both formats the date label and parses
        // it back for day stepping.
        dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // A refresh broadcast closes the payment container and reloads the user, rebuilding the
        // screen from fresh data.
        refreshReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                paymentFragment!!.visibility = View.GONE
                userViewModel.loadUser()
            }
        }
        // Forwards the link code and error from a code-refresh broadcast to the view model.
        codeRefreshReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                code = intent.getStringExtra("code") ?: ""
                errorCode = intent.getIntExtra("error", /* default = */ 0)
                userViewModel.setLinkCode(code, errorCode)
            }
        }
        // Both receivers are local to this process and stay registered until onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(refreshReceiver!!, IntentFilter("com.mycompany.myapp.SOME_MESSAGE"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(codeRefreshReceiver!!, IntentFilter("com.mycompany.myapp.CODE_REFRESH"))
    }

    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Keeps calendar on the chosen day, so the next picker opens there, and sends the date to the
     * view model through setDate.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        val selected = Calendar.getInstance()
        selected[Calendar.YEAR] = year
        selected[Calendar.MONTH] = month
        selected[Calendar.DAY_OF_MONTH] = day
        calendar.time = selected.time
        setDate(Utils.formatDate(year, month, day))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each receiver is unregistered only if it was created, matching the registrations made in
        // onCreate.
        if (refreshReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver!!)
        if (codeRefreshReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(codeRefreshReceiver!!)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent can change the tab and number to show, so the user is reloaded and
        // setResults runs again with the new selection.
        handleIntent(intent)
        userViewModel.loadUser()
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while the screen is hidden. refreshContent starts it again.
        countdownHelper?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Starts the announcement, user, contacts chain each time the screen comes to the front.
        userViewModel.loadAnnouncement()
        highlightItem(NavItem.RESULTS)
        // The option is shown unless the user hid it, because the default is true.
        val showTimezoneOption = sharedPreferences.getBoolean("show_timezone_option", true)
        setTimezoneOptionVisible(showTimezoneOption)
    }

    fun setTimezoneOptionVisible(visible: Boolean) {
        if (visible) {
            timezoneOptionView?.visibility = View.VISIBLE
        } else {
            timezoneOptionView?.visibility = View.GONE
        }
    }

    private fun goToPreviousDay() {
        try {
            // Until a date has been shown, the label may hold the text from onCreate. Any text
            // that is not yyyy-MM-dd makes parse throw, and the tap only prints the stack trace.
            val current = dateFormat.parse(dateText?.text.toString()) ?: return
            // One calendar day back, so a day of 23 or 25 hours is stepped over whole.
            calendar!!.time = current
            calendar!!.add(Calendar.DATE, -1)
            val previous = calendar!!.time
            // For example, the first of a month steps back to the last day of the previous month.
            // The new text goes to the view model, and the label updates only when
            // DISPLAY_NEW_DATE arrives.
            val newText = dateFormat.format(previous)
            setDate(newText)
            disableNavButtons()
        } catch (fail: ParseException) {
            fail.printStackTrace()
        }
    }

    private fun goToNextDay() {
        try {
            val current = dateFormat.parse(dateText?.text.toString()) ?: return
            calendar!!.time = current
            // Moves one calendar day forward, so the last day of a month becomes the first of the
            // next. These arrows apply none of the picker's minimum or maximum dates.
            calendar!!.add(Calendar.DATE, 1)
            val next = calendar!!.time
            val newText = dateFormat.format(next)
            setDate(newText)
            disableNavButtons()
        } catch (fail: ParseException) {
            fail.printStackTrace()
        }
    }

    /**
     * Every date change, whether from the arrows or the picker, goes through the view model's
     * selectDate.
     */
    private fun setDate(dateText: String) {
        userViewModel.selectDate(dateText)
    }

    private fun refreshContent() {
        // With a network, the authorization token is sent, the countdown starts with the loading
        // text, and contacts are requested. Without one, the error view shows the no-network text.
        if (isNetworkAvailable()) {
            userViewModel.sendAuthorizationToken()
            countdownHelper?.start(getString(ConstantsAccessor.getLoadingText()))
            userViewModel.loadContacts(this)
        } else {
            showError(getString(ConstantsAccessor.getNoNetworkText()))
        }
    }

    /**
     * Hides the error view, makes loadingLayout visible and stops the countdown. showError does
     * the opposite for both views.
     */
    private fun showContent() {
        errorLayout?.visibility = View.GONE
        loadingLayout?.visibility = View.VISIBLE
        countdownHelper?.stop()
    }

    private fun showError(message: String) {
        errorLayout?.visibility = View.VISIBLE
        loadingLayout?.visibility = View.GONE
        errorMessage?.text = message
        countdownHelper?.stop()
    }

    private fun handleIntent(incomingIntent: Intent?) {
        val bundle = incomingIntent?.extras
        // A true RESET_FRAGMENT_MANAGER pops every back-stack entry, because a null name with the
        // inclusive flag pops all of them.
        if (incomingIntent != null && incomingIntent.extras != null) {
            val reset = incomingIntent.extras!!.getBoolean("RESET_FRAGMENT_MANAGER")
            if (reset) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        if (bundle != null) {
            // An absent position yields 0. pendingScroll is set so the next layout pass applies
            // the selection.
            selectedTabIndex = bundle.getInt("position")
            intentNumber = bundle.getString("intent_number")
            pendingScroll = true
        }
    }

    private fun setResults(items: List<ResultItem>) {
        // Copies the items, so later changes to the caller's list don't reach the tabs.
        results.clear()
        for (i in items.indices) {
            results.add(i, items[i])
        }
        // Sorting runs before tabs and the adapter are built, so the tab order, pager order and
        // results order stay the same.
        Utils.sortResults(results)
        if (tabLayout!!.tabCount > 0) tabLayout!!.removeAllTabs()
        for (i in results.indices) {
            // The label is "+" plus the code unless the item has its own label. For example, code
            // 44 with no label gives the tab +44.
            var tabLabel = "+" + results[i].code
            if (!TextUtils.isEmpty(results[i].label)) tabLabel = results[i].label
            tabLayout!!.addTab(tabLayout!!.newTab().setText(tabLabel))
            // When several codes match, the last one wins.
            if (intentNumber != null && intentNumber != "" && results[i].code == intentNumber) {
                selectedTabIndex = i
            }
        }
        // A new adapter is built over the shared results list on every rebuild.
        pagerAdapter = ResultsPagerAdapter(supportFragmentManager, results)
        pager!!.setAdapter(pagerAdapter)
        var showPaymentFlow = false
        for (result in results) {
            // If any result has a date after the current moment, the view model checks whether the
            // user is linked.
            if (result.date != null && result.date.after(Calendar.getInstance().time)) {
                showPaymentFlow = true
                break
            }
        }
        if (showPaymentFlow) {
            userViewModel.checkUserLinked()
        }
        // Each result set replaces the previous set's listener, so only one runs per layout pass.
        tabLayout!!.viewTreeObserver.removeOnGlobalLayoutListener(tabsLayoutListener)
        // Runs on every layout pass of the tab row. It selects the wanted tab only while
        // pendingScroll is set, and waits until that tab exists before clearing the flag.
        tabsLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (pendingScroll) {
                val tab = tabLayout!!.getTabAt(selectedTabIndex)
                if (tab != null) {
                    tab.select()
                    tabLayout!!.scrollTo(selectedTabIndex, selectedTabIndex)
                    pendingScroll = false
                }
            }
        }
        tabLayout!!.viewTreeObserver.addOnGlobalLayoutListener(tabsLayoutListener)
    }

    // Blocks the day buttons briefly so repeated taps don't flood date requests
    private fun disableNavButtons() {
        previousDayButton?.isEnabled = false
        nextDayButton?.isEnabled = false
        // The buttons come back after 2500 ms whatever happened to the date request. A new tap
        // within that window is blocked, not queued.
        handler.postDelayed({
            runOnUiThread {
                nextDayButton?.isEnabled = true
                previousDayButton?.isEnabled = true
            }
        }, 2500)
    }
}
