package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Drawer menu adapter that highlights the selected item and closes the drawer when an item is
 * clicked.
 */
public final class NavigationAdapter extends RecyclerView.h {
    private final List navigationItems;
    private final DrawerLayout drawerLayout;
    private final Action1 itemClickListener;
    private RecyclerView recyclerView;
    private int selectedPosition;

    public NavigationAdapter(List mNavigationDrawerItems, DrawerLayout drawerLayout, Action1 externalClick) {
        Intrinsics.e(mNavigationDrawerItems, "mNavigationDrawerItems");
        Intrinsics.e(externalClick, "externalClick");
        this.navigationItems = mNavigationDrawerItems;
        this.drawerLayout = drawerLayout;
        this.itemClickListener = externalClick;
    }

    /**
     * The drawer is closed before the listener runs, and the list is refreshed afterwards so the
     * selection highlight moves.
     */
    private static final void onItemClicked(NavigationAdapter adapter, DrawerItemHolder holder, View view) {
        DrawerLayout drawerLayout = adapter.drawerLayout;
        if (drawerLayout != null) {
            RecyclerView recyclerView = adapter.recyclerView;
            // The recyclerView is set in l() when the adapter is attached. If it is still null
            // here, the p() call is reached.
            if (recyclerView == null) {
                Intrinsics.p("mRecyclerView");
                recyclerView = null;
            }
            drawerLayout.f(recyclerView);
        }
        // Takes the holder's current position, not the position it was bound at, so it stays
        // correct after the list shifts.
        adapter.selectedPosition = holder.k();
        adapter.itemClickListener.call(adapter.selectedPosition);
        adapter.j();
    }

    @Override
    public DrawerItemHolder o(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.drawerItem, parent, false);
        Intrinsics.b(view);
        return new DrawerItemHolder(view);
    }

    @Override
    public int e() {
        return navigationItems.size();
    }

    @Override
    public void l(RecyclerView recyclerView) {
        Intrinsics.e(recyclerView, "recyclerView");
        super.l(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void m(RecyclerView.F holder, int i) {
        bindItem((DrawerItemHolder) holder, i);
    }

    /**
     * Redraws all rows so that only the new position shows as selected.
     */
    public final void setSelectedPosition(int i) {
        selectedPosition = i;
        j();
    }

    public void bindItem(DrawerItemHolder holder, int i) {
        Intrinsics.e(holder, "holder");
        NavItem navItem = (NavItem) navigationItems.get(i);
        TextView textView = holder.getTitleView();
        if (textView != null) {
            textView.setText(navItem.getTitle());
        }
        // UPDATE_APP is shown in the highlight color. Every other item resets to the base text
        // color, because recycled views may still carry the highlight.
        if (navItem == NavItem.UPDATE_APP) {
            if (textView != null) {
                textView.setTextColor(ContextResources.getColorStateList(holder.a.getContext(), AppColors.highlight));
            }
        } else if (textView != null) {
            textView.setTextColor(ContextResources.getColor(holder.a.getContext(), BaseColors.text));
        }
        ImageView imageView = holder.getIconView();
        if (imageView != null) {
            imageView.setImageDrawable(ContextResources.getDrawable(holder.a.getContext(), navItem.getIcon()));
        }
        holder.a.setOnClickListener(view -> {
            onItemClicked(NavigationAdapter.this, holder, view);
        });
        // Exactly one row is marked selected. A position outside the list selects none.
        holder.a.setSelected(selectedPosition == i);
    }
}
