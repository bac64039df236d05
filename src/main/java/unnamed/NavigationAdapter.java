/*
 * Feeds a list of NavItem entries into a RecyclerView drawer, with one DrawerItemHolder per row
 * inflated from Layouts.drawerItem. Binding sets each row's title, icon and text color, and marks
 * the row whose index equals selectedPosition as selected. A tap closes the drawer when one was
 * given, stores the tapped position, passes it to itemClickListener and rebinds all rows so only
 * the new row stays selected. The adapter keeps the RecyclerView it is attached to because
 * closeDrawer needs that view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class NavigationAdapter extends RecyclerView.Adapter {
    private final List navigationItems;
    /**
     * May be null; taps then skip closing the drawer and still select the row.
     */
    private final DrawerLayout drawerLayout;
    private final Action1<Integer> itemClickListener;
    private RecyclerView recyclerView;
    /**
     * Index of the highlighted row; it starts at 0, so row 0 is selected until setSelectedPosition
     * or a tap changes it.
     */
    private int selectedPosition;

    public NavigationAdapter(List navigationItems, DrawerLayout drawerLayout, Action1<Integer> itemClickListener) {
        Intrinsics.checkNotNullParameter(navigationItems, "navigationItems");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.navigationItems = navigationItems;
        this.drawerLayout = drawerLayout;
        this.itemClickListener = itemClickListener;
    }

    private static final void onItemClicked(NavigationAdapter adapter, DrawerItemHolder holder, View view) {
        DrawerLayout drawerLayout = adapter.drawerLayout;
        if (drawerLayout != null) {
            RecyclerView recyclerView = adapter.recyclerView;
            // The recyclerView is set in onAttachedToRecyclerView() when the adapter is attached. If it is still null
            // here, the throwUninitializedPropertyAccessException() call is reached.
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                recyclerView = null;
            }
            // closeDrawer takes the drawer view itself, so the RecyclerView must be the drawer
            // child of drawerLayout.
            drawerLayout.closeDrawer(recyclerView);
        }
        // Read at tap time rather than the index bound earlier, so it reflects the row's current
        // place in the list.
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.itemClickListener.call(adapter.selectedPosition);
        // A full rebind clears the old row's selected state and sets it on the new one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public DrawerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.drawerItem, parent, false);
        Intrinsics.checkNotNull(view);
        return new DrawerItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return navigationItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((DrawerItemHolder) holder, i);
    }

    public final void setSelectedPosition(int i) {
        selectedPosition = i;
        notifyDataSetChanged();
    }

    public void bindItem(DrawerItemHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NavItem navItem = (NavItem) navigationItems.get(i);
        TextView textView = holder.getTitleView();
        if (textView != null) {
            textView.setText(navItem.getTitle());
        }
        // UPDATE_APP, matched by identity, gets the highlight color state list; every other item
        // gets the plain text color.
        if (navItem == NavItem.UPDATE_APP) {
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(), AppColors.highlight));
            }
        } else if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), BaseColors.text));
        }
        ImageView imageView = holder.getIconView();
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), navItem.getIcon()));
        }
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(NavigationAdapter.this, holder, view);
        });
        // Set on every bind because holders are recycled and may still carry another row's
        // selected state.
        holder.itemView.setSelected(selectedPosition == i);
    }
}
