package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenredex.R

/** The messaging account's contacts, name and number; a tap reports the row's position. */
class ContactAdapter(
    private val contacts: List<Contact>,
    private val listener: OnContactClickListener
) : RecyclerView.Adapter<ContactAdapter.Holder>() {

    interface OnContactClickListener {
        fun onContactClick(position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.contact_name)
        val number: TextView = view.findViewById(R.id.contact_number)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent is passed only so the
     * row gets layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false))

    override fun getItemCount(): Int = contacts.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = contacts[position].name
        holder.number.text = contacts[position].number
        // The position is read at tap time, not at bind time, so a row that has moved reports its
        // current index. While the row is being removed, the position is RecyclerView.NO_POSITION
        // (-1).
        holder.itemView.setOnClickListener { listener.onContactClick(holder.bindingAdapterPosition) }
    }
}
