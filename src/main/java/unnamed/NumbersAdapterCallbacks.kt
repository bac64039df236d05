package unnamed

import android.content.Context
import android.content.Intent
import com.zenredex.resultsa.ResultActivity

/** The row actions of the numbers list: notification switches and the results screen. */
class NumbersAdapterCallbacks(
    private val authorizationToken: String?,
    private val numbers: List<NumberItem>,
    private val context: Context,
    private val listener: NumbersListener,
    private val viewModel: ContactsViewModel
) {
    /** Stores the switched setting in Room; offline picks the offline switch over the main one. */
    fun onNotificationChanged(position: Int, enabled: Boolean, offline: Boolean) {
        // A row without a stored setting ignores the switch.
        val setting = numbers[position].setting ?: return
        // Changed in place on the item's setting object before it is saved.
        if (offline) setting.offlineEnabled = enabled else setting.notificationEnabled = enabled
        viewModel.insertSetting(setting)
        // The screen hears of the change only after the save was handed to the view model.
        listener.onDataChanged()
    }

    fun openResults() {
        context.startActivity(Intent(context, ResultActivity::class.java))
    }
}
