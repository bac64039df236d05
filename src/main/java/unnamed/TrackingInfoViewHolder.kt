package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TrackingInfoViewHolder(val rowView: View, context: Context) : RecyclerView.ViewHolder(rowView) {
    val onlineView: TextView? = rowView.findViewById(Ids.onlineTime)
    val offlineView: TextView? = rowView.findViewById(Ids.offlineTime)
    val durationView: TextView? = rowView.findViewById(Ids.durationTime)
}
