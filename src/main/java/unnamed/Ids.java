package unnamed;

import com.zenredex.R;

/** View ids of the screens' layouts. */
public final class Ids {
    public static final int actionButton = R.id.action_button;
    public static final int actionsView = R.id.actions_view;
    public static final int addAccountView = R.id.add_account_view;
    public static final int addNumberButton = R.id.add_number_button;
    public static final int bottomDivider = R.id.bottom_divider;
    public static final int cardView = R.id.card_view;
    public static final int contactsList = R.id.contacts_list;
    public static final int contentContainer = R.id.content_container;
    public static final int deleteButton = R.id.delete_button;
    public static final int descriptionText = R.id.description_text;
    public static final int dividerView = R.id.divider_view;
    public static final int editButton = R.id.edit_button;
    public static final int emptyActionButton = R.id.empty_action_button;
    public static final int emptyContainer = R.id.empty_container;
    public static final int emptyStateView = R.id.empty_state_view;
    public static final int emptyText = R.id.empty_text;
    public static final int enableSwitch = R.id.enable_switch;
    public static final int footerView = R.id.footer_view;
    public static final int headerIcon = R.id.header_icon;
    public static final int headerImage = R.id.header_image;
    public static final int headerText = R.id.header_text;
    public static final int headerView = R.id.header_view;
    public static final int iconImage = R.id.icon_image;
    public static final int leftIndicatorView = R.id.left_indicator_view;
    public static final int linkContainer = R.id.fragment_container;
    public static final int linkInfoText = R.id.link_info_text;
    public static final int moreButton = R.id.more_button;
    public static final int pinSwitch = R.id.pin_switch;
    public static final int priceText = R.id.price_text;
    public static final int primaryButton = R.id.primary_button;
    public static final int recyclerView = R.id.recycler_view;
    public static final int searchView = R.id.search_view;
    public static final int secondaryButton = R.id.secondary_button;
    public static final int statusContainer = R.id.status_container;
    public static final int statusText = R.id.status_text;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int titleText = R.id.title_text;
    public static final int webContainer = R.id.web_container;
    public static final int webView = R.id.web_view;
}
