package unnamed;

import com.zenredex.R;

/** Layout ids. */
public final class Layouts {
    /**
     * Several names differ from their resource: loginLayout is login_fragment, addNumberLayout is
     * add_number, and terms is terms_screen. Search by resource name when renaming.
     */
    public static final int activityMyNumbers = R.layout.activity_my_numbers;

    public static final int activityRegister = R.layout.activity_register;

    public static final int activityResult = R.layout.activity_result;
    public static final int addAccount = R.layout.add_account;

    public static final int addAccountActivity = R.layout.add_account_activity;

    public static final int addNumberLayout = R.layout.add_number;

    public static final int fragmentContacts = R.layout.fragment_contacts;

    public static final int loginLayout = R.layout.login_fragment;

    /**
     * PROFILE goes with the capitalised profile_ ids in Ids.
     */
    public static final int PROFILE = R.layout.activity_profile;
    public static final int registerFragment = R.layout.register_fragment;

    public static final int spinnerItem = R.layout.spinner_item;

    public static final int trackingInfoItem = R.layout.tracking_info_item;
    public static final int welcome_activity = R.layout.welcome_activity;

    public static final int accountRecovery = R.layout.account_recovery;

    public static final int activityChangePassword = R.layout.activity_change_password;

    public static final int activityFaq = R.layout.activity_faq;

    public static final int activitySystemStatus = R.layout.activity_system_status;

    public static final int drawerItem = R.layout.drawer_item;

    public static final int newsFragment = R.layout.news_fragment;

    public static final int newsItem = R.layout.news_item;

    public static final int terms = R.layout.terms_screen;
}
