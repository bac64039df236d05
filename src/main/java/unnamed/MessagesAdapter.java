package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderix.database_and_network.data.NewsMessage;

import java.util.List;

/**
 * The system status news rows: date, title and text of each message, in the list's order.
 */
public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageHolder> {
    /**
     * Held as given, not copied, and each element is read as a NewsMessage when bound.
     */
    private final List messages;

    public MessagesAdapter(List messages) {
        this.messages = messages;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false: RecyclerView attaches the row itself, and the parent
        // only supplies the layout params.
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.newsItem, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        NewsMessage message = (NewsMessage) messages.get(position);
        holder.dateView.setText(message.getDate());
        holder.titleView.setText(message.getTitle());
        holder.textView.setText(message.getText());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static final class MessageHolder extends RecyclerView.ViewHolder {
        final TextView dateView;
        final TextView titleView;
        final TextView textView;

        /**
         * The three views are looked up once per holder, so binding only sets text.
         */
        MessageHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(com.zenredex.R.id.news_date);
            titleView = itemView.findViewById(com.zenredex.R.id.news_title);
            textView = itemView.findViewById(com.zenredex.R.id.news_text);
        }
    }
}
