/*
 * Gives subclasses a left navigation drawer whose entries are NavItem values shown in a
 * RecyclerView, plus the action-bar toggle that opens it. onCreate finds the views, builds the
 * toggle and collects DrawerViewModel events while the activity is started. onResume asks the view
 * model for the user (except on the terms screen) and rebuilds the basic entries; a later
 * SHOW_USER event appends role-gated and update entries. A tap goes through selectItemAt to
 * selectItem, which either starts a screen or hands logout and support to the view model, whose
 * results come back as events.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenredex.addaccount.AddAccountActivity
import com.zenredex.administrator.AdministratorActivity
import com.zenredex.mynumbers.MyNumbersActivity
import com.zenredex.newsettings.NewSettingsActivity
import com.zenredex.profile.ProfileActivity
import com.zenredex.resultsa.ResultActivity
import com.zenredex.screens.FaqActivity
import com.zenredex.screens.SystemStatusActivity
import com.zenredex.terms.TermsAndConditionsActivity
import com.briderix.database_and_network.ServerAddressProvider
import com.briderix.database_and_network.data.RoomUser
import com.zenredex.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class BaseDrawerActivity : BillingActivity() {

    private var drawerLayout: androidx.drawerlayout.widget.DrawerLayout? = null
    private var menuList: androidx.recyclerview.widget.RecyclerView? = null
    private var title: CharSequence? = null
    /**
     * Assigned only in onCreate, yet read by onConfigurationChanged, onOptionsItemSelected and
     * onPostCreate, so those must run after onCreate or the lateinit access throws.
     */
    private lateinit var mDrawerToggle: androidx.appcompat.app.ActionBarDrawerToggle
    private var adapter: NavigationAdapter? = null
    private var versionView: android.widget.TextView? = null
    private var userNameView: android.widget.TextView? = null
    private var updateUrl: String? = null
    private val tag = BaseDrawerActivity::class.java.simpleName
    /**
     * Filled from SHOW_USER events and read by the LOGOUT branch of selectItem; stays null until
     * the first such event arrives.
     */
    protected open var user: RoomUser? = null
    /**
     * Order here equals adapter position, which selectItemAt and highlightItem rely on; cleared
     * and refilled on every onResume and appended to on SHOW_USER.
     */
    private val drawerItems = ArrayList<NavItem>()
    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives
     * configuration-change recreation while the views and toggle are rebuilt.
     */
    private val viewModel by viewModels<DrawerViewModel>()


    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar))

        title = getTitle()

        drawerLayout = findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)

        menuList = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.drawer_list)

        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
        // get handle on views
        versionView = findViewById<android.widget.TextView>(R.id.version_text)
        userNameView = findViewById<android.widget.TextView>(R.id.user_name_text)
        // generate toggle button for left navigation drawer
        mDrawerToggle = object : androidx.appcompat.app.ActionBarDrawerToggle(
            this,
            drawerLayout,
            ConstantsAccessor.drawerOpenRes(),
            ConstantsAccessor.drawerCloseRes()
        ) {
            // Invalidating after the drawer closes makes the options menu be prepared again for
            // the screen now visible.
            override fun onDrawerClosed(view: android.view.View) {
                super.onDrawerClosed(view)
                invalidateOptionsMenu()
            }

            override fun onDrawerOpened(drawerView: android.view.View) {
                super.onDrawerOpened(drawerView)
            }
        }

         invalidateOptionsMenu()
        // set the drawer button
        mDrawerToggle.setDrawerIndicatorEnabled(false)
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer)
        mDrawerToggle.setDrawerIndicatorEnabled(!drawerDisabled)
        // Locking closed also stops the drawer being opened by a swipe, not only by the button.
        if (drawerDisabled) drawerLayout?.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout?.addDrawerListener(mDrawerToggle)
        // hide or show action bar
        if (actionBar != null) {
            if (showsActionBar) {
                actionBar.show()
            }
        }

        // repeatOnLifecycle starts a fresh StateEventCollector each time the activity reaches
        // STARTED and cancels it when it stops, so events are only acted on while the UI is
        // visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(StateEventCollector())
            }
        }
    }

    /**
     * Subclasses report which drawer entry represents them; onResume compares it with
     * TERMS_AND_CONDITIONS to skip loading the user there.
     */
    protected abstract fun getSelectedItemType(): NavItem?

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // The toggle gets the home-button tap first; only taps it does not consume go to the
        // superclass.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    /**
     * The one-argument overload runs for every activity, also for those that persist across
     * restarts.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // sync drawer button state by the activity's state.
        mDrawerToggle.syncState()
    }

    override fun onResume() {
        super.onResume()
        if (NavItem.TERMS_AND_CONDITIONS != getSelectedItemType()) {
            viewModel.loadUser(this)
        }
        val versionString = getString(R.string.version)
        // The visible text is the localized label followed by a fixed version suffix.
        val appVersion = versionString + " v6.5.0"
        versionView?.text = appVersion
        // add buttons to side menu; kind 2 marks admin-only items
        drawerItems.clear()
        // UPDATE_APP is left out here because it is added only when a SHOW_USER event carries a
        // non-empty update URL.
        for (drawerActivityType in NavItem.values()) {
            if (drawerActivityType.kind() != 2) {
                if (NavItem.UPDATE_APP !== drawerActivityType) {
                    addDrawerItem(drawerActivityType)
                }
            }
            val list = menuList
            if (list != null) {
                // Each tap's adapter position is passed to selectItemAt, which bounds-checks it
                // before looking up drawerItems.
                adapter = NavigationAdapter(drawerItems, drawerLayout) { this.selectItemAt(it) }
                list.setAdapter(adapter)
                list.setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager(getApplicationContext()))
            }
        }
        ServerAddressProvider.updateServerAddress()
    }

    /**
     * Finds the index of the first entry identical to the given item and marks it selected; with
     * entries PROFILE, RESULTS, SETTINGS and SETTINGS requested, position becomes 2. Nothing is
     * marked if the item is absent or no adapter exists yet.
     */
    protected fun highlightItem(drawerActivityType: NavItem) {
        var position = 0
        for (item in drawerItems) {
            if (item === drawerActivityType) {
                if (adapter != null) {
                    adapter!!.setSelectedPosition(position)
                    break
                }
            }
            ++position
        }
    }

    /**
     * Entries are not de-duplicated, so each SHOW_USER event appends its entries again until the
     * next onResume clears the list.
     */
    private fun addDrawerItem(drawerActivityType: NavItem) {
        drawerItems.add(drawerActivityType)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A null item falls to the else branch and is only logged.
     */
    protected fun selectItem(drawerActivityType: NavItem?) {
        when (drawerActivityType) {
            NavItem.ADMINISTRATOR -> startActivityWithReset(
                Intent(
                    this, AdministratorActivity::class.java
                )
            )

            NavItem.FREQUENT_QUESTIONS -> startActivityWithReset(
                Intent(
                    this,
                    FaqActivity::class.java
                )
            )

            NavItem.LOGOUT -> {
                // A missing or invalid username sends the user to AddAccountActivity in logout
                // mode with whatever token is held, possibly null; a valid name with an active
                // session logs out through the view model, otherwise only local data is cleared.
                if (user == null || user!!.username == null || !Utils.isValid(
                        user!!.username
                    )
                ) {
                    val intent = Intent(baseContext, AddAccountActivity::class.java)
                    intent.putExtra("is_logout", true)
                    intent.putExtra("auth_token", user?.authorizationToken)
                    startActivity(intent)
                } else if (isUserLoggedIn()) {
                    viewModel.logout(this)
                } else {
                    Toast.makeText(this, ConstantsAccessor.notLoggedInMessage(), Toast.LENGTH_SHORT).show()
                    viewModel.logoutLocally(this)
                }
            }

            NavItem.MY_NUMBERS -> startActivityWithReset(
                Intent(
                    this,
                    MyNumbersActivity::class.java
                )
            )

            NavItem.PROFILE -> startActivityWithReset(
                Intent(
                    this,
                    ProfileActivity::class.java
                )
            )

            NavItem.RESULTS -> startActivityWithReset(
                Intent(
                    this,
                    ResultActivity::class.java
                )
            )

            NavItem.SETTINGS -> startActivityWithReset(
                Intent(
                    this,
                    NewSettingsActivity::class.java
                )
            )

            // The dialog itself is built when a CONTACT_SUPPORT event reaches StateEventCollector.
            NavItem.SUPPORT -> viewModel.showSupport()
            NavItem.SYSTEM_STATUS -> startActivityWithReset(
                Intent(
                    this,
                    SystemStatusActivity::class.java
                )
            )


            NavItem.TERMS_AND_CONDITIONS -> startActivityWithReset(
                Intent(
                    this,
                    TermsAndConditionsActivity::class.java
                )
            )

            // updateUrl is set only by a SHOW_USER event with a non-empty URL, the same event that
            // adds this entry.
            NavItem.UPDATE_APP -> Utils.openUrl(this, updateUrl)
            else -> android.util.Log.d(tag, "selectItem with default position")
        }
    }

    private fun selectItemAt(position: Int) {
        // Guards against positions outside the current list, e.g. with 5 entries a position of 5
        // or -1 is ignored.
        if (position < 0 || position >= drawerItems.size) {
            return
        }
        selectItem(drawerItems[position])
    }

    private fun startActivityWithReset(intent: Intent) {
        // setFlags replaces any flags already on the intent; REORDER_TO_FRONT brings an existing
        // instance of the target forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("RESET_FRAGMENT_MANAGER", true)
        startActivity(intent)
        // Passing zero for both animations right after the start turns off the transition, so
        // moving between drawer screens does not animate.
        overridePendingTransition(0, 0)
    }

    /**
     * Receives every DrawerViewModel event while started; any event other than EVENT_CONSUMED is
     * reported to the view model through markHandled before the UI acts on it.
     */
    private inner class StateEventCollector : FlowCollector<ViewEvent> {
        override suspend fun emit(value: ViewEvent) {
            if (value.type != EventType.EVENT_CONSUMED) {
                viewModel.markHandled()
            }
            when (value.type) {
                EventType.EVENT_CONSUMED -> {}
                EventType.CONTACT_SUPPORT ->
                    SupportDialogBuilder(this@BaseDrawerActivity).createDialog(
                        value.user,
                        value.notificationSettings,
                        value.initialConfig
                    ).show()

                // A failed logout is only logged; no message is shown to the user.
                EventType.LOGOUT_ERROR -> {
                    android.util.Log.d(
                        tag,
                        getString(ConstantsAccessor.logoutErrorResId())
                    )
                }

                EventType.LOGOUT_BECAUSE_ERROR -> Toast.makeText(
                    this@BaseDrawerActivity,
                    ConstantsAccessor.logoutErrorMessage(),
                    Toast.LENGTH_SHORT
                ).show()

                EventType.LOGOUT_SUCCESSFUL -> {
                    // The application context is used because the activity finishes right after.
                    Toast.makeText(
                        getApplicationContext(),
                        ConstantsAccessor.logoutSuccessMessage(),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }

                // Shows the name, stores the user for logout, then appends kind-2 entries only
                // when the user's role is 2 and UPDATE_APP only when a URL is present; e.g. role 2
                // with an empty URL appends just the kind-2 entries.
                EventType.SHOW_USER -> {
                    userNameView?.text = value.user?.username
                    user = value.user
                    for (item in NavItem.values()) {
                        when (item.kind()) {
                            2 -> {
                                if (value.user?.role == 2) {
                                    addDrawerItem(item)
                                }
                            }

                            else -> if (item === NavItem.UPDATE_APP && !TextUtils.isEmpty(
                                    value.url
                                )
                            ) {
                                updateUrl = value.url
                                addDrawerItem(item)
                            }
                        }
                    }
                }
            }
        }
    }

}
