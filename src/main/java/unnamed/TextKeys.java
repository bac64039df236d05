package unnamed;

import com.zenredex.R;

/** String ids of the screens' texts. */
public final class TextKeys {
    public static int actionText() { return R.string.my_numbers_action; }

    public static int addNumberText() { return R.string.my_numbers_retry; }

    public static int addText() { return R.string.contacts_add_by_hand; }

    public static final int cancelButton = R.string.login_cancel;

    public static final int emailEmpty = R.string.register_email_required;

    public static final int emailHint = R.string.email_hint;

    public static int emptyText() { return R.string.contacts_empty; }

    public static int errorText() {
        return R.string.welcome_error;
    }

    public static final int footer = R.string.login_footer;

    public static int headerContentDescText() { return R.string.my_numbers_advice_description; }

    public static int headerDescriptionText() { return R.string.my_numbers_header_description; }

    public static int headerTextKey() { return R.string.my_numbers_header; }

    public static final int invalidEmail = R.string.register_invalid_email;

    public static int linkText() { return R.string.my_numbers_rate; }

    public static final int loginButton = R.string.login_button;

    public static final int loginError = R.string.login_error;

    public static final int loginProgressMessage = R.string.login_progress_message;

    public static final int loginProgressTitle = R.string.please_wait;

    public static final int message = R.string.login_message;

    public static final int noNetwork = R.string.no_network;

    public static int notLoggedInText() { return R.string.my_numbers_not_logged_in; }

    public static int optimizedText() { return R.string.my_numbers_optimized; }

    public static int optimizeText() { return R.string.my_numbers_optimize; }

    public static int optimizingText() { return R.string.my_numbers_optimizing; }

    public static int option1Text() { return R.string.my_numbers_option1; }

    public static int option2Text() { return R.string.my_numbers_option2; }

    public static final int passwordEmpty = R.string.register_password_required;

    public static final int passwordHint = R.string.password_hint;

    public static int progressText() { return R.string.my_numbers_loading; }

    public static final int recoverButton = R.string.login_recover;

    public static int secondaryText() { return R.string.my_numbers_continue; }

    public static final int subtitle = R.string.login_subtitle;

    public static final int title = R.string.login_title;

    public static int titleText() { return R.string.my_numbers_error; }
}
