package unnamed;

import com.zenredex.R;

/** View ids of the screens' layouts. */
public final class Ids {
    /**
     * These ids come from many layouts. An id only finds a view inside a layout that declares it,
     * so look it up in the right parent.
     */
    public static final int actionButton = R.id.action_button;

    public static final int actionsView = R.id.actions_view;

    public static final int addAccountButton = R.id.addAccountButton;

    public static final int addAccountView = R.id.add_account_view;

    public static final int addNumberButton = R.id.add_number_button;

    public static final int announcementText = R.id.announcement_text;
    public static final int bottomDivider = R.id.bottom_divider;

    public static final int cancelButton = R.id.cancelButton;

    public static final int cardView = R.id.card_view;

    /**
     * The capitalised constants all point at profile_ ids of the profile layout. Similar
     * lower-case names, such as changePasswordButton, are different views.
     */
    public static final int CHANGE_PASSWORD_BUTTON = R.id.profile_change_password_button;
    public static final int CONFIRM_PASSWORD = R.id.profile_confirm_password;
    public static final int confirmPasswordInput = R.id.confirmPasswordInput;

    public static final int confirmPasswordLabel = R.id.confirmPasswordLabel;

    public static final int contactsList = R.id.contacts_list;

    public static final int contentContainer = R.id.content_container;

    public static final int countdownText = R.id.countdown_text;
    public static final int countdownView = R.id.countdown_view;
    public static final int countryCodeInput = R.id.countryCodeInput;

    public static final int countryCodeView = R.id.countryCodeView;

    public static final int countrySpinner = R.id.countrySpinner;

    public static final int dateButton = R.id.date_button;
    public static final int dateText = R.id.date_text;
    public static final int DELETE_ACCOUNT_BUTTON = R.id.profile_delete_account_button;
    public static final int DELETE_SECTION = R.id.profile_delete_section;
    public static final int deleteButton = R.id.delete_button;

    public static final int descriptionText = R.id.descriptionText;

    public static final int dividerView = R.id.divider_view;

    public static final int editButton = R.id.edit_button;

    public static final int email = R.id.email;

    public static final int emailInput = R.id.emailInput;

    public static final int emailLabel = R.id.emailLabel;

    public static final int emptyActionButton = R.id.empty_action_button;

    public static final int emptyContainer = R.id.empty_container;

    public static final int emptyStateView = R.id.empty_state_view;

    public static final int emptyText = R.id.empty_text;

    public static final int enableSwitch = R.id.enable_switch;

    public static final int footer = R.id.footer;

    public static final int footerView = R.id.footerView;

    /**
     * formInput, formInputLayout and formSpinner are second names for phoneNumberField,
     * phoneInputLayout and countrySpinner. Renaming one of those ids affects both names.
     */
    public static final int formInput = R.id.phoneNumberField;

    public static final int formInputLayout = R.id.phoneInputLayout;

    public static final int formSpinner = R.id.countrySpinner;

    /**
     * fragment_container and fragmentContainer are two different ids; only the first is shared
     * with linkContainer.
     */
    public static final int fragment_container = R.id.fragment_container;

    public static final int fragmentContainer = R.id.fragmentContainer;

    public static final int HEADER = R.id.profile_header;
    public static final int headerIcon = R.id.header_icon;

    public static final int headerImage = R.id.header_image;

    public static final int headerText = R.id.header_text;

    public static final int headerView = R.id.headerView;

    public static final int iconImage = R.id.icon_image;

    public static final int infoText = R.id.infoText;

    public static final int infoTitle = R.id.infoTitle;

    public static final int labelOne = R.id.labelOne;

    public static final int labelTwo = R.id.labelTwo;

    public static final int leftIndicatorView = R.id.left_indicator_view;

    /**
     * Same id as fragment_container, so a fragment shown under either name lands in the same
     * container.
     */
    public static final int linkContainer = R.id.fragment_container;

    public static final int linkInfoText = R.id.link_info_text;

    public static final int loadingLayout = R.id.loading_layout;
    public static final int loginButton = R.id.loginButton;

    public static final int logoutButton = R.id.logoutButton;

    public static final int message = R.id.message;

    public static final int moreButton = R.id.more_button;

    public static final int NEW_PASSWORD = R.id.profile_new_password;
    public static final int nextDayButton = R.id.next_day_button;
    public static final int noteText = R.id.noteText;

    public static final int OLD_PASSWORD = R.id.profile_old_password;
    public static final int pager = R.id.pager;
    public static final int parentLayout = R.id.parent_layout;
    public static final int password = R.id.password;

    public static final int PASSWORD_CHANGE_CONTAINER = R.id.profile_password_container;
    public static final int PASSWORD_SECTION = R.id.profile_password_section;
    public static final int passwordInput = R.id.passwordInput;

    public static final int passwordLabel = R.id.passwordLabel;

    public static final int paymentFragment = R.id.payment_fragment;
    public static final int phoneInputLayout = R.id.phoneInputLayout;

    public static final int phoneNumberField = R.id.phoneNumberField;

    public static final int pinSwitch = R.id.pin_switch;

    public static final int previousDayButton = R.id.previous_day_button;
    public static final int priceText = R.id.price_text;

    public static final int primaryButton = R.id.primary_button;

    public static final int progress_container = R.id.progress_container;

    public static final int progress_text = R.id.progress_text;

    public static final int recoverButton = R.id.recoverButton;

    public static final int recyclerView = R.id.recycler_view;

    public static final int registerButton = R.id.registerButton;

    public static final int registerFragmentContainer = R.id.registerFragmentContainer;

    public static final int SAVE_TIMEZONE_BUTTON = R.id.profile_save_timezone_button;
    public static final int searchView = R.id.search_view;

    public static final int secondaryButton = R.id.secondary_button;

    public static final int statusContainer = R.id.status_container;

    public static final int statusText = R.id.status_text;

    public static final int submitButton = R.id.submitButton;

    public static final int subtitle = R.id.subtitle;

    /**
     * SUBTITLE and TITLE are profile_ ids, distinct from subtitle and title despite the shared
     * names.
     */
    public static final int SUBTITLE = R.id.profile_subtitle;
    public static final int subtitleText = R.id.subtitle_text;

    public static final int subtitleView = R.id.subtitleView;

    public static final int tabLayout = R.id.tab_layout;
    public static final int termsCheckBox = R.id.termsCheckBox;

    public static final int termsLink = R.id.termsLink;

    public static final int TIMEZONE_SPINNER = R.id.profile_timezone_spinner;
    public static final int timezoneIcon = R.id.timezone_icon;
    public static final int timezoneOption = R.id.timezone_option;
    public static final int title = R.id.title;

    public static final int TITLE = R.id.profile_title;
    public static final int titleText = R.id.titleText;

    public static final int userNumberText = R.id.user_number_text;
    public static final int webContainer = R.id.web_container;

    public static final int webView = R.id.web_view;

    public static final int acceptButton = R.id.accept_button;

    public static final int backButton = R.id.back_button;

    public static final int changePasswordButton = R.id.change_password_button;

    public static final int changePasswordInfoView = R.id.change_password_info_view;

    public static final int changePasswordTitleView = R.id.change_password_title_view;


    public static final int declineButton = R.id.decline_button;

    public static final int faqWebView = R.id.faq_web_view;

    public static final int hashInput = R.id.hash_input;

    public static final int hashLabelView = R.id.hash_label_view;

    public static final int input = R.id.input;


    /**
     * A separate id from passwordLabel; the two are not interchangeable.
     */
    public static final int passwordLabelView = R.id.password_label_view;

    public static final int resetButton = R.id.reset_button;

    public static final int scrollView = R.id.scroll_view;


    public static final int systemStatusFragmentContainer = R.id.system_status_fragment_container;

    public static final int titleView = R.id.title_view;
}
