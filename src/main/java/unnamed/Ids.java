package unnamed;

import com.zenredex.R;

/** View ids of the screens' layouts. */
public final class Ids {
    public static final int acceptButton = R.id.accept_button;
    public static final int backButton = R.id.back_button;
    public static final int changePasswordButton = R.id.change_password_button;
    public static final int changePasswordInfoView = R.id.change_password_info_view;
    public static final int changePasswordTitleView = R.id.change_password_title_view;
    public static final int confirmPasswordInput = R.id.confirm_password_input;
    public static final int declineButton = R.id.decline_button;
    public static final int faqWebView = R.id.faq_web_view;
    public static final int hashInput = R.id.hash_input;
    public static final int hashLabelView = R.id.hash_label_view;
    public static final int input = R.id.input;
    public static final int passwordInput = R.id.password_input;
    public static final int passwordLabelView = R.id.password_label_view;
    public static final int resetButton = R.id.reset_button;
    public static final int scrollView = R.id.scroll_view;
    public static final int subtitleView = R.id.subtitle_view;
    public static final int systemStatusFragmentContainer = R.id.system_status_fragment_container;
    public static final int titleView = R.id.title_view;
    public static final int webView = R.id.web_view;
}
