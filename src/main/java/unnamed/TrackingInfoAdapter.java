/*
 * RecyclerView adapter that shows one row per TrackingInformationItem, with its online time,
 * offline time and duration as HH:mm:ss text. onCreateViewHolder inflates each row and sets the
 * three fixed labels once. bind fills in the per-item values, alternates row colours and marks a
 * missing duration with the error colour. Wall-clock times use timeFormat, whose zone setTimeZone
 * can change, while durations use durationFormat, pinned to GMT.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.briderix.database_and_network.data.TrackingInformationItem;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TrackingInfoAdapter extends RecyclerView.Adapter {

   /**
    * Held by reference rather than copied; getItemCount and bind read it directly.
    */
   @NotNull
   private final List<TrackingInformationItem> items;
   @NotNull
   private final Context context;
   @NotNull
   private final SimpleDateFormat timeFormat;
   @NotNull
   private final SimpleDateFormat durationFormat;

   public TrackingInfoAdapter(@NotNull List<TrackingInformationItem> informationItems, @NotNull Context context) {
      Intrinsics.checkNotNullParameter(informationItems, "informationItems");
      Intrinsics.checkNotNullParameter(context, "context");
      this.items = informationItems;
      this.context = context;
      Locale locale = Locale.US;
      // Uses the device default time zone until setTimeZone replaces it.
      this.timeFormat = new SimpleDateFormat("HH:mm:ss", locale);
      this.durationFormat = new SimpleDateFormat("HH:mm:ss", locale);
      // GMT removes any zone offset, so a duration of 3,723,000 milliseconds prints 01:02:03. HH
      // is the hour of the day, so the output runs from 00:00:00 to 23:59:59.
      this.durationFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public void bind(@NotNull TrackingInfoViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      String onlineTimeText = this.timeFormat.format(this.items.get(position).getOnlineTimeStamp());
      Intrinsics.checkNotNullExpressionValue(onlineTimeText, "format(...)");
      String offlineText;
      if (this.items.get(position).getOfflineTimeStamp() != null) {
         offlineText = this.timeFormat.format(this.items.get(position).getOfflineTimeStamp());
         Intrinsics.checkNotNull(offlineText);
      } else {
         // A missing offline time shows a fixed string, which also replaces any text left over
         // from a recycled row.
         offlineText = this.context.getString(ConstantsAccessor.INSTANCE.getOfflineUnknown());
         Intrinsics.checkNotNull(offlineText);
      }

      // Position 0 gets evenRowColor, and the stripes alternate from there.
      if (position % 2 == 0) {
         holder.getRowView().setBackgroundColor(this.context.getResources().getColor(Colors.evenRowColor));
      } else {
         holder.getRowView().setBackgroundColor(this.context.getResources().getColor(Colors.oddRowColor));
      }

      String durationText;
      TextView view;
      if (this.items.get(position).getDuration() != null) {
         durationText = this.durationFormat.format(this.items.get(position).getDuration());
         Intrinsics.checkNotNullExpressionValue(durationText, "format(...)");
         // Copying the offline view's text colour resets the duration view, which a recycled
         // holder may still show in the error colour from a row without a duration.
         view = holder.getOfflineView();
         if (view != null) {
            TextView offlineView = view;
            TextView durationView = holder.getDurationView();
            if (durationView != null) {
               durationView.setTextColor(offlineView.getCurrentTextColor());
            }
         }
      } else {
         // With no duration, the row shows the placeholder string in the error colour.
         durationText = this.context.getString(ConstantsAccessor.INSTANCE.getDurationUnknown());
         Intrinsics.checkNotNullExpressionValue(durationText, "getString(...)");
         view = holder.getDurationView();
         if (view != null) {
            view.setTextColor(ContextCompat.getColor(this.context, Colors.errorColor));
         }
      }

      // Each view may be null and is then skipped, while the rest of the row is still filled.
      view = holder.getOnlineView();
      if (view != null) {
         view.setText(onlineTimeText);
      }

      view = holder.getOfflineView();
      if (view != null) {
         view.setText(offlineText);
      }

      view = holder.getDurationView();
      if (view != null) {
         view.setText(durationText);
      }

   }

   // Delegates to the typed bind method
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bind((TrackingInfoViewHolder)holder, position);
   }

   @NotNull
   @Override
   public TrackingInfoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      View itemView = LayoutInflater.from(parent.getContext()).
              inflate(Layouts.trackingInfoItem, parent, false);
      Intrinsics.checkNotNull(itemView);
      TrackingInfoViewHolder viewHolder = new TrackingInfoViewHolder(itemView, this.context);
      // Labels do not depend on position, so they are set once here rather than on every bind.
      TextView label = viewHolder.getOnlineLabel();
      if (label != null) {
         label.setText(this.context.getString(ConstantsAccessor.INSTANCE.getOnlineTimeLabel()));
      }

      label = viewHolder.getOfflineLabel();
      if (label != null) {
         label.setText(this.context.getString(ConstantsAccessor.INSTANCE.getOfflineTimeLabel()));
      }

      label = viewHolder.getDurationLabel();
      if (label != null) {
         label.setText(this.context.getString(ConstantsAccessor.INSTANCE.getDurationLabel()));
      }

      return viewHolder;
   }

   /**
    * Only wall-clock times change zone; durations stay in GMT, and rows already bound keep their
    * old text until they are bound again.
    */
   public final void setTimeZone(@NotNull TimeZone timeZone) {
      Intrinsics.checkNotNullParameter(timeZone, "timeZone");
      this.timeFormat.setTimeZone(timeZone);
   }
}
