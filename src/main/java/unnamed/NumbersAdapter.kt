package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenredex.R
import java.text.DateFormat
import java.util.Date

/**
 * The user's tracked numbers, one row each: name, expiry, the notification switches, and the button
 * that buys time for the number (or a trial for a number that may get one).
 */
class NumbersAdapter(
    private val numbers: List<NumberItem>,
    private val authorizationToken: String?,
    private val listener: NumbersListener,
    private val callbacks: NumbersAdapterCallbacks
) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_number, parent, false))

    override fun getItemCount(): Int = numbers.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = numbers[position]
        val context = holder.itemView.context
        // The nickname wins; without one the number shows with a plus, so "123" becomes "+123".
        holder.titleText.text = item.nickname ?: "+" + item.phoneNumber
        // Order matters: a number under validation shows as validating even when it has expired.
        holder.subtitleText.text = when {
            item.needsRefresh -> context.getString(R.string.number_validating)
            // No date, or a date not after now, counts as expired; an expiry equal to this instant
            // is expired.
            item.expiryDate == null || !item.expiryDate.after(Date()) -> context.getString(R.string.number_expired)
            else -> context.getString(
                if (item.onTrial) R.string.number_trial_until else R.string.number_paid_until,
                DateFormat.getDateInstance().format(item.expiryDate)
            )
        }
        // Only the label differs; the click below is the same for trial and purchase.
        holder.primaryButton.text =
            context.getString(if (item.isTrial) R.string.number_get_trial else R.string.number_buy)
        holder.primaryButton.setOnClickListener {
            // The position is read at click time, not captured at bind, so it is the row's current
            // place.
            listener.onNumberSelected(item.id, holder.bindingAdapterPosition, false)
        }
        // The old listener is removed first, so setting the checked state of a recycled holder
        // doesn't write the previous row's setting.
        holder.enableSwitch.setOnCheckedChangeListener(null)
        // A number without a setting shows as enabled.
        holder.enableSwitch.isChecked = item.setting?.notificationEnabled ?: true
        holder.enableSwitch.setOnCheckedChangeListener { _, checked ->
            callbacks.onNotificationChanged(holder.bindingAdapterPosition, checked, false)
        }
        holder.pinSwitch.setOnCheckedChangeListener(null)
        holder.pinSwitch.isChecked = item.setting?.offlineEnabled ?: true
        holder.pinSwitch.setOnCheckedChangeListener { _, checked ->
            callbacks.onNotificationChanged(holder.bindingAdapterPosition, checked, true)
        }
        // Every row opens the same results screen.
        holder.cardView.setOnClickListener { callbacks.openResults() }
    }
}
