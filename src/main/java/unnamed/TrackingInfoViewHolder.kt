package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenredex.R

class TrackingInfoViewHolder(val rowView: View, context: Context) : RecyclerView.ViewHolder(rowView) {
    val onlineView: TextView? = rowView.findViewById(R.id.online_time)
    val offlineView: TextView? = rowView.findViewById(R.id.offline_time)
    val durationView: TextView? = rowView.findViewById(R.id.duration_time)
    val onlineLabel: TextView? = rowView.findViewById(R.id.online_label)
    val offlineLabel: TextView? = rowView.findViewById(R.id.offline_label)
    val durationLabel: TextView? = rowView.findViewById(R.id.duration_label)
}
