package unnamed

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briderix.database_and_network.data.RoomTrackingData
import com.briderix.database_and_network.data.TrackingInformationItem
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenredex.R
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * The page of one number on the results screen: the online periods of the selected day, loaded by
 * [TrackingViewModel], with the link and payment actions of the screen.
 */
class ResultsPageFragment : Fragment() {
    companion object {
        fun newInstance(position: Int, item: ResultItem): ResultsPageFragment {
            val fragment = ResultsPageFragment()
            fragment.arguments = Bundle().apply {
                putInt("position", position)
                putInt("user_number_id", item.id)
                putInt("tracked_number_id", item.trackedNumberId)
                putString("code", item.code)
                putLong("expiry", item.date?.time ?: 0L)
            }
            return fragment
        }
    }

    private val trackingViewModel: TrackingViewModel by viewModels()
    private val items = ArrayList<TrackingInformationItem>()
    private lateinit var adapter: TrackingInfoAdapter
    private var date = ""
    private var popupAsked = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val resultDate = intent.getStringExtra("ResultDate") ?: return
            if (intent.action == "Date_has_changed") {
                date = resultDate
                load(false)
            } else if (resultDate == date && intent.getStringExtra("ResultPhoneNumber") == requireArguments().getString("code")) {
                trackingViewModel.reloadFromBroadcast()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.results_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val resultsView = requireActivity() as ResultsView
        date = resultsView.getSelectedDate()
        adapter = TrackingInfoAdapter(items, requireContext())
        val list = view.requireViewById<RecyclerView>(R.id.tracking_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        view.requireViewById<Button>(R.id.link_account_button).apply {
            setText(R.string.results_link_account)
            setOnClickListener { resultsView.getListener().onLinkAccount() }
        }
        view.requireViewById<Button>(R.id.pay_button).apply {
            setText(R.string.results_pay)
            // A number whose tracking has expired is offered the payment flow.
            visibility = if (args.getLong("expiry") < System.currentTimeMillis()) View.VISIBLE else View.GONE
            setOnClickListener { resultsView.getListener().onPaymentRequested(args.getInt("user_number_id"), args.getInt("position"), false) }
        }
        val filter = IntentFilter("Date_has_changed").apply { addAction("result_from_server") }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                trackingViewModel.uiState.collect { state ->
                    if (state.event != UiEvent.EVENT_CONSUMED) trackingViewModel.consumeEvent()
                    when (state.event) {
                        UiEvent.DISPLAY_RESULTS -> showPeriods(state)
                        UiEvent.RELOAD_DATA_FROM_BROADCAST -> load(true)
                        UiEvent.RELOAD_DATA_LOCAL -> load(false)
                        UiEvent.SHOW_GOOGLE_POP_UP -> showGooglePopup()
                        UiEvent.SHOW_APP_POP_UP -> showAppPopup(state)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackingViewModel.reloadLocalData()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        super.onDestroyView()
    }

    private fun load(reload: Boolean) {
        val args = requireArguments()
        trackingViewModel.loadTrackingDataForDate(date, reload, args.getInt("user_number_id"), args.getInt("tracked_number_id"))
    }

    /** Pairs each online entry with the next offline one; an open period has no end. */
    private fun showPeriods(state: UiState) {
        adapter.setTimeZone(TimeZone.getTimeZone(state.timezone ?: TimeZone.getDefault().id))
        items.clear()
        var start: RoomTrackingData? = null
        for (entry in state.trackingData.orEmpty().filterNotNull().sortedWith(TrackingDataComparator())) {
            val time = entry.timestamp ?: continue
            if (entry.online) {
                if (start == null) start = entry
            } else if (start != null) {
                items.add(TrackingInformationItem(start.timestamp!!, time, time.time - start.timestamp!!.time))
                start = null
            }
        }
        start?.let { items.add(TrackingInformationItem(it.timestamp!!, null, null)) }
        adapter.notifyDataSetChanged()
        // The popup is asked for once the first results show: its answer replaces the page's event.
        if (!popupAsked && requireArguments().getInt("position") == 0) askForPopup()
        popupAsked = true
    }

    /** Counts the visits and lets the popup configuration decide whether to ask for a rating. */
    private fun askForPopup() {
        val prefs = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        val count = prefs.getInt("popup_interval_count", 0) + 1
        prefs.edit().putInt("popup_interval_count", count).apply()
        trackingViewModel.loadPopupConfiguration(count, prefs.getLong("last_app_popup_time", 0L))
    }

    private fun popupShown() {
        val prefs = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        prefs.edit().putInt("popup_interval_count", 0).putLong("last_app_popup_time", Calendar.getInstance().timeInMillis).apply()
    }

    private fun showGooglePopup() {
        popupShown()
        val manager = ReviewManagerFactory.create(requireContext())
        val activity = requireActivity()
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
        }
    }

    private fun showAppPopup(state: UiState) {
        popupShown()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.results_rate_title)
            .setMessage(R.string.results_rate_message)
            .setPositiveButton(R.string.results_rate_rate) { _, _ ->
                open(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
            }
            .setNegativeButton(R.string.results_rate_feedback) { _, _ ->
                open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + state.email)).putExtra(Intent.EXTRA_SUBJECT, state.username))
            }
            .show()
    }

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (ignore: ActivityNotFoundException) {
        }
    }
}
