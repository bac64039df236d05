package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenredex.R

/** The payment options as rows of their labels; a tap hands the option to the listener. */
class PaymentOptionsAdapter : RecyclerView.Adapter<PaymentOptionsAdapter.Holder>() {
    /**
     * The row layout's root must be a TextView, since onCreateViewHolder casts it.
     */
    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    private var items: List<PaymentOption> = emptyList()
    private var listener: PaymentOptionListener? = null

    fun setItems(items: List<PaymentOption>) {
        this.items = items
        // The whole list is redrawn; there is no per-item diff.
        notifyDataSetChanged()
    }

    /**
     * Rows bound earlier use the new listener too, because the click reads the field when tapped.
     */
    fun setListener(listener: PaymentOptionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.payment_option_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = items[position]
        holder.title.text = option.getLabel()
        // Until a listener is set, taps do nothing.
        holder.title.setOnClickListener { listener?.onPaymentOptionSelected(option) }
    }

    override fun getItemCount() = items.size
}
