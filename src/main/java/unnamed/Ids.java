package unnamed;

import com.zenredex.R;

/** View ids of the screens' layouts. */
public final class Ids {
    public static final int addAccountButton = R.id.addAccountButton;
    public static final int cancelButton = R.id.cancelButton;
    public static final int confirmPasswordInput = R.id.confirmPasswordInput;
    public static final int confirmPasswordLabel = R.id.confirmPasswordLabel;
    public static final int countryCodeInput = R.id.countryCodeInput;
    public static final int countryCodeView = R.id.countryCodeView;
    public static final int countrySpinner = R.id.countrySpinner;
    public static final int descriptionText = R.id.descriptionText;
    public static final int email = R.id.email;
    public static final int emailInput = R.id.emailInput;
    public static final int emailLabel = R.id.emailLabel;
    public static final int footer = R.id.footer;
    public static final int footerView = R.id.footerView;
    public static final int formInput = R.id.phoneNumberField;
    public static final int formInputLayout = R.id.phoneInputLayout;
    public static final int formSpinner = R.id.countrySpinner;
    public static final int fragment_container = R.id.fragment_container;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int headerView = R.id.headerView;
    public static final int infoText = R.id.infoText;
    public static final int infoTitle = R.id.infoTitle;
    public static final int labelOne = R.id.labelOne;
    public static final int labelTwo = R.id.labelTwo;
    public static final int loginButton = R.id.loginButton;
    public static final int logoutButton = R.id.logoutButton;
    public static final int message = R.id.message;
    public static final int noteText = R.id.noteText;
    public static final int password = R.id.password;
    public static final int passwordInput = R.id.passwordInput;
    public static final int passwordLabel = R.id.passwordLabel;
    public static final int phoneInputLayout = R.id.phoneInputLayout;
    public static final int phoneNumberField = R.id.phoneNumberField;
    public static final int progress_container = R.id.progress_container;
    public static final int progress_text = R.id.progress_text;
    public static final int recoverButton = R.id.recoverButton;
    public static final int registerButton = R.id.registerButton;
    public static final int registerFragmentContainer = R.id.registerFragmentContainer;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitle = R.id.subtitle;
    public static final int subtitleView = R.id.subtitleView;
    public static final int termsCheckBox = R.id.termsCheckBox;
    public static final int termsLink = R.id.termsLink;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
}
