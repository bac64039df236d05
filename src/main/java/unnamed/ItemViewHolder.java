/*
 * Holds the child views of one RecyclerView row, looked up once when the holder is built, so later
 * code that fills the row reads them through getters instead of searching the view tree again. The
 * constructor does every lookup in a fixed sequence against ids from Ids, and the getters only
 * return the stored references; nothing here changes them afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are set only by the constructor, and each may be null when the inflated layout
     * has no view with the matching id.
     */
    private Button primaryButton;
    private TextView titleText;
    private TextView subtitleText;
    private TextView priceText;
    private MaterialCardView cardView;
    private TextView descriptionText;
    private Button secondaryButton;
    private View dividerView;
    private Button editButton;
    private Button deleteButton;
    private Button moreButton;
    private SwitchCompat enableSwitch;
    private SwitchCompat pinSwitch;
    private View headerView;
    private View footerView;
    private View leftIndicatorView;
    private View bottomDivider;
    private View actionsView;
    private ImageView iconImage;

    /**
     * Expects the inflated row view; super stores it as itemView, and each child is then found
     * inside it by id.
     */
    public ItemViewHolder(View view) {
        super(view);
        // findViewById returns null for a missing id, and casting null succeeds, so an absent
        // child just leaves its field null; a view of the wrong class instead throws
        // ClassCastException here.
        View child = view.findViewById(Ids.primaryButton);
        this.primaryButton = (Button)child;
        child = view.findViewById(Ids.titleText);
        this.titleText = (TextView)child;
        child = view.findViewById(Ids.subtitleText);
        this.subtitleText = (TextView)child;
        child = view.findViewById(Ids.priceText);
        this.priceText = (TextView)child;
        child = view.findViewById(Ids.cardView);
        this.cardView = (MaterialCardView)child;
        child = view.findViewById(Ids.descriptionText);
        this.descriptionText = (TextView)child;
        child = view.findViewById(Ids.secondaryButton);
        this.secondaryButton = (Button)child;
        // The divider, header, footer, indicator and actions views are kept as plain View, so any
        // view class is accepted for those ids without a cast.
        child = view.findViewById(Ids.dividerView);
        this.dividerView = child;
        child = view.findViewById(Ids.editButton);
        this.editButton = (Button)child;
        child = view.findViewById(Ids.deleteButton);
        this.deleteButton = (Button)child;
        child = view.findViewById(Ids.moreButton);
        this.moreButton = (Button)child;
        child = view.findViewById(Ids.enableSwitch);
        this.enableSwitch = (SwitchCompat)child;
        child = view.findViewById(Ids.pinSwitch);
        this.pinSwitch = (SwitchCompat)child;
        child = view.findViewById(Ids.headerView);
        this.headerView = child;
        child = view.findViewById(Ids.footerView);
        this.footerView = child;
        child = view.findViewById(Ids.leftIndicatorView);
        this.leftIndicatorView = child;
        child = view.findViewById(Ids.bottomDivider);
        this.bottomDivider = child;
        child = view.findViewById(Ids.actionsView);
        this.actionsView = child;
        child = view.findViewById(Ids.iconImage);
        this.iconImage = (ImageView)child;
    }

    /**
     * Each getter returns the same reference on every call, so changes made through a returned
     * view apply directly to the row this holder wraps.
     */
    public final View getFooterView() {
        return this.footerView;
    }

    public final Button getDeleteButton() {
        return this.deleteButton;
    }

    public final View getHeaderView() {
        return this.headerView;
    }

    public final Button getSecondaryButton() {
        return this.secondaryButton;
    }

    public final View getBottomDivider() {
        return this.bottomDivider;
    }

    public final View getLeftIndicatorView() {
        return this.leftIndicatorView;
    }

    public final Button getPrimaryButton() {
        return this.primaryButton;
    }

    public final Button getMoreButton() {
        return this.moreButton;
    }

    /**
     * Switch state is read and written through the returned SwitchCompat; the holder keeps no copy
     * of whether it is checked.
     */
    public final SwitchCompat getEnableSwitch() {
        return this.enableSwitch;
    }

    public final MaterialCardView getCardView() {
        return this.cardView;
    }

    public final SwitchCompat getPinSwitch() {
        return this.pinSwitch;
    }

    public final TextView getTitleText() {
        return this.titleText;
    }

    public final View getActionsView() {
        return this.actionsView;
    }

    public final ImageView getIconImage() {
        return this.iconImage;
    }

    public final TextView getPriceText() {
        return this.priceText;
    }

    public final TextView getSubtitleText() {
        return this.subtitleText;
    }

    public final Button getEditButton() {
        return this.editButton;
    }

    public final View getDividerView() {
        return this.dividerView;
    }

    public final TextView getDescriptionText() {
        return this.descriptionText;
    }
}
