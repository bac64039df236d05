package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One drawer row: the item's icon and title.
 */
public final class DrawerItemHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final ImageView iconView;

    /**
     * Both lookups run once per row view, not once per bind. Either one is null if drawer_item
     * lacks that id.
     */
    public DrawerItemHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(com.zenredex.R.id.drawer_item_title);
        iconView = itemView.findViewById(com.zenredex.R.id.drawer_item_icon);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getIconView() {
        return iconView;
    }
}
