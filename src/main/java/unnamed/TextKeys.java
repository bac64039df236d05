package unnamed;

import com.zenredex.R;

/** String ids of the screens' texts. */
public final class TextKeys {
    public static final int cancelButton = R.string.login_cancel;
    public static final int emailEmpty = R.string.register_email_required;
    public static final int emailHint = R.string.email_hint;
    public static int errorText() {
        return R.string.welcome_error;
    }
    public static final int footer = R.string.login_footer;
    public static final int invalidEmail = R.string.register_invalid_email;
    public static final int loginButton = R.string.login_button;
    public static final int loginError = R.string.login_error;
    public static final int loginProgressMessage = R.string.login_progress_message;
    public static final int loginProgressTitle = R.string.please_wait;
    public static final int message = R.string.login_message;
    public static final int noNetwork = R.string.no_network;
    public static final int passwordEmpty = R.string.register_password_required;
    public static final int passwordHint = R.string.password_hint;
    public static final int recoverButton = R.string.login_recover;
    public static final int subtitle = R.string.login_subtitle;
    public static final int title = R.string.login_title;
}
