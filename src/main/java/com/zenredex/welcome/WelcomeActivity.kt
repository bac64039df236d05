/*
 * Hosts the sign-in entry flow: a welcome fragment appears first, then events from AuthViewModel
 * swap in register or login fragments, open MyNumbersActivity, show an error toast or toggle a
 * progress overlay. Events are collected in lifecycleScope only while the activity is at least
 * STARTED. Each event not already consumed is marked handled, and every event hides the progress
 * overlay, before the event is acted on. A separate SharedViewModel cancel flag pops the back
 * stack.
 */
package com.zenredex.welcome

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenredex.mynumbers.MyNumbersActivity
import com.zenredex.register.RegisterFragment
import com.briderix.database_and_network.ServerAddressProvider
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.CountdownHelper
import unnamed.EventType
import unnamed.Ids
import unnamed.Layouts
import unnamed.LoginFragment
import unnamed.SharedViewModel
import unnamed.TextKeys
import unnamed.AuthViewModel
import java.util.Locale

/**
 * Welcome screen that hosts the welcome, register and login fragments
 */
class WelcomeActivity : BaseActivity() {
    /**
     * Assigned in onCreate before collection starts, so the event branches can use it without a
     * null check.
     */
    private lateinit var fragmentContainer: View

    /** Progress indication shown while the user waits */
    private var progressIndicator: CountdownHelper? = null

    /**
     * Both views are handed to CountdownHelper in onCreate, which drives the progress overlay.
     */
    private var progressContainer: View? = null
    private var progressText: TextView? = null

    /**
     * viewModels() scopes this to the activity, so the same instance outlives configuration
     * changes and keeps its event stream.
     */
    private val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(Layouts.welcome_activity)

        fragmentContainer = findViewById(Ids.fragment_container)
        progressContainer = findViewById(Ids.progress_container)
        progressText = findViewById(Ids.progress_text)

        // Nullable so that every use goes through ?. and does nothing if it was never created.
        progressIndicator = CountdownHelper(progressContainer, progressText)

        // The welcome fragment is swapped in on the first onCreate only; a recreated activity gets
        // its shown fragment and back stack back from the saved state. It is not on the back stack,
        // so Back from register or login returns to it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
            Ids.fragment_container,
            WelcomeFragment.newInstance()
        ).commit()
        // Cancel in a form posted to the shared view model returns to the welcome fragment.
        viewModels<SharedViewModel>().value.cancelled.observe(this) { if (it) supportFragmentManager.popBackStack() }

        // repeatOnLifecycle cancels the collector on stop and starts a new one on start, so no UI
        // work runs while the activity is not visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events().collect { event ->
                    // Avoid double processing of the event
                    if (event.type != EventType.EVENT_CONSUMED) {
                        // The branch below still reads the type from the captured event, so
                        // marking it handled first does not change which branch runs.
                        viewModel.markHandled()
                    }

                    // For any event coming, hide the progress indication
                    progressIndicator?.hide()

                    when (event.type) {
                        EventType.SHOW_REGISTER -> {
                            supportFragmentManager
                                .beginTransaction()
                                .replace(Ids.fragment_container, RegisterFragment.newInstance())
                                .addToBackStack("Register")
                                .commit()

                            // Shows the container after the register transaction is committed.
                            fragmentContainer.visibility = View.VISIBLE

                            viewModel.markHandled()
                        }

                        EventType.SHOW_LOGIN -> {
                            supportFragmentManager
                                .beginTransaction()
                                .replace(Ids.fragment_container, LoginFragment.newInstance())
                                .addToBackStack("Login")
                                .commit()

                            fragmentContainer.visibility = View.VISIBLE

                            viewModel.markHandled()
                        }

                        EventType.USER_LOGGED_IN -> {
                            // This activity is not finished, so it stays on the task below
                            // MyNumbersActivity.
                            val intent = Intent(this@WelcomeActivity, MyNumbersActivity::class.java)
                            startActivity(intent)
                        }

                        EventType.USER_ERROR -> {
                            Toast.makeText(
                                this@WelcomeActivity,
                                getString(TextKeys.errorText()),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        EventType.DISPLAY_PROGRESS -> {
                            // A null message becomes an empty string, so the overlay shows with no
                            // text rather than failing.
                            progressIndicator?.show(event.message ?: "")
                        }

                        // The overlay was already hidden above for every event, so this branch
                        // needs nothing more.
                        EventType.HIDE_PROGRESS -> {
                            progressIndicator?.hide()
                        }

                        // An event already consumed only triggers the hide done above.
                        EventType.EVENT_CONSUMED -> {}
                    }
                }
            }
        }

        // Logs the default locale's language code at debug level.
        Log.d("ENC556", Locale.getDefault().language)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including on return from MyNumbersActivity, not only on first
        // launch.
        ServerAddressProvider.updateServerAddress()
    }
}
