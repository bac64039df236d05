/*
 * Shows an administrator status screen whose switch mirrors a status held by
 * AdministratorViewModel. onCreate binds the views, fills their labels from ConstantsAccessor
 * string ids and starts collecting statusFlow while the activity is at least STARTED. Each
 * collected state that is not EVENT_CONSUMED is marked consumed through the view model and then
 * rendered. Loading is driven by refresh, which runs once in onCreate and again on every button
 * tap.
 */
package com.zenredex.administrator

import android.os.Bundle
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenredex.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AdministratorViewModel
import unnamed.BaseDrawerActivity
import unnamed.ConstantsAccessor
import unnamed.NavItem
import unnamed.StatusEventType

class AdministratorActivity : BaseDrawerActivity() {

    private val viewModel: AdministratorViewModel by viewModels()

    private var statusSwitch: Switch? = null
    private var lastUpdatedView: TextView? = null
    private var refreshButton: Button? = null

    override fun getSelectedItemType(): NavItem = NavItem.ADMINISTRATOR

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.administrator_screen)
        super.onCreate(savedInstanceState)

        statusSwitch = findViewById(R.id.administrator_status_switch)
        lastUpdatedView = findViewById(R.id.administrator_last_updated_textview)
        refreshButton = findViewById(R.id.administrator_refresh_button)

        val adminTitle = findViewById<TextView>(R.id.administrator_title_textview)

        adminTitle?.text = getString(ConstantsAccessor.administratorTitle())
        // The label is placeholder text until the first successful state with a timestamp replaces
        // it with the formatted date.
        lastUpdatedView?.text = getString(ConstantsAccessor.lastUpdatedLabel())
        refreshButton?.text = getString(ConstantsAccessor.refreshLabel())
        statusSwitch?.text = getString(ConstantsAccessor.statusLabel())

        // Listen for updates
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {  // Only active when screen is visible
                viewModel.statusFlow
                    .collect { state ->
                        if (state.eventType != StatusEventType.EVENT_CONSUMED) {
                            // Consumption is requested before rendering, but the when below still
                            // reads the local state, so the event already received is shown.
                            viewModel.consumeEvent()
                        }
                        when (state.eventType) {
                            StatusEventType.EVENT_CONSUMED -> Unit
                            StatusEventType.DISPLAY_SUCCESS -> {
                                statusSwitch?.isChecked = state.status

                                // Update last update timestamp
                                val timestamp = state.timestamp
                                if (timestamp != null) {
                                    val formatter =
                                        SimpleDateFormat("dd-MM-yyyy' 'HH:mm:ss", Locale.US)
                                    val formattedDate = formatter.format(timestamp)
                                    lastUpdatedView?.text = formattedDate
                                }
                            }
                            // Errors leave the switch and the timestamp text as they were.
                            StatusEventType.DISPLAY_ERROR -> Unit
                        }
                    }
            }
        }

        refreshButton?.setOnClickListener {
            refresh()
        }
        // Requests the status once on creation, without waiting for a tap.
        refresh()
    }

    override fun onResume() {
        super.onResume()
        highlightItem(NavItem.ADMINISTRATOR)
    }

    private fun refresh() {
        viewModel.refreshStatus()
    }
}
