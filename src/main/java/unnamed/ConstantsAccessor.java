/*
 * Central table of Android string resource ids for the app's screens, plus pass-through getters
 * over ConstantValues. Every member returns or holds an int id from com.zenredex.R.string or a
 * ConstantValues field, and none loads any text, so callers turn an id into text through a Context
 * or Resources call. Some ids are static final fields, some are static methods, and some are
 * instance methods reached through the single INSTANCE. Several resources are exposed under more
 * than one name, and a field and a method can share a name.
 */
package unnamed;

/**
 * Final with a private constructor, so INSTANCE is the only object; the static members need no
 * object at all.
 */
public final class ConstantsAccessor {
    /**
     * A static final field holds an id that is fixed once the class is initialized, while a static
     * method returns the same kind of id on each call. Either way the result is an int to pass to
     * getString or to a TextView's setText(int), not the text itself.
     */
    public static final int acceptButtonText = com.zenredex.R.string.accept_button_text;

    /**
     * Method form of an id lookup, called with parentheses as
     * ConstantsAccessor.administratorTitle(), unlike the field form used for acceptButtonText.
     */
    public static int administratorTitle() {
        return com.zenredex.R.string.administrator_title;
    }

    public static final int appVersionFormat = com.zenredex.R.string.app_version_format;

    public static final int backButtonText = com.zenredex.R.string.back_button_text;

    /**
     * These methods and confirmPasswordEmptyMessage read change_password_button_text,
     * change_password_info, change_password_title, changing_password_message and
     * confirm_password_empty_message. They are separate from the register_* and profile_* password
     * ids further down, so rewording one screen's password text does not touch the others.
     */
    public static int changePasswordButtonText() {
        return com.zenredex.R.string.change_password_button_text;
    }

    public static int changePasswordInfo() {
        return com.zenredex.R.string.change_password_info;
    }

    public static int changePasswordTitle() {
        return com.zenredex.R.string.change_password_title;
    }

    public static int changingPasswordMessage() {
        return com.zenredex.R.string.changing_password_message;
    }

    public static int confirmPasswordEmptyMessage() {
        return com.zenredex.R.string.confirm_password_empty_message;
    }

    public static final int declineButtonText = com.zenredex.R.string.decline_button_text;

    /**
     * drawerCloseRes and drawerOpenRes return two separate resources, drawer_close and
     * drawer_open; swapping the two calls swaps the texts shown.
     */
    public static int drawerCloseRes() {
        return com.zenredex.R.string.drawer_close;
    }

    public static int drawerOpenRes() {
        return com.zenredex.R.string.drawer_open;
    }

    public static final int emptyInputMessage = com.zenredex.R.string.empty_input_message;

    public static int emptyNewsText() {
        return com.zenredex.R.string.empty_news_text;
    }

    /**
     * errorLogMessage, errorText, getErrorMessage, getGenericErrorMessage, errorMessageText and
     * serverErrorText each map to a different resource (error_log_message, error_text,
     * results_error_message, survey_generic_error, welcome_error_message, server_error_text), so
     * pick the one for the screen at hand rather than the shortest name.
     */
    public static final int errorLogMessage = com.zenredex.R.string.error_log_message;

    public static int errorText() {
        return com.zenredex.R.string.error_text;
    }

    /**
     * The get prefix and Id suffix on these methods change nothing about the result; they return
     * the same kind of int id as the unprefixed methods.
     */
    public static int getChooserTitleId() {
        return com.zenredex.R.string.chooser_title;
    }

    public static int getDialogTitleId() {
        return com.zenredex.R.string.dialog_title;
    }

    public static int getEmailBodyTemplateId() {
        return com.zenredex.R.string.email_body_template;
    }

    public static int getEmailSubjectTemplateId() {
        return com.zenredex.R.string.email_subject_template;
    }

    /**
     * From here to getYesButtonText, the get* methods with survey in their resource name (title,
     * yes and no buttons, unavailable text, invalid-phone and already-added messages, generic
     * error) all read survey_* resources.
     */
    public static int getGenericErrorMessage() {
        return com.zenredex.R.string.survey_generic_error;
    }

    public static int getInvalidPhoneMessage() {
        return com.zenredex.R.string.survey_invalid_phone;
    }

    public static int getNegativeButtonId() {
        return com.zenredex.R.string.negative_button;
    }

    public static int getNoButtonText() {
        return com.zenredex.R.string.survey_no;
    }

    public static int getNumberAlreadyAddedMessage() {
        return com.zenredex.R.string.survey_number_already_added;
    }

    public static int getPositiveButtonId() {
        return com.zenredex.R.string.positive_button;
    }

    public static int getSurveyTitle() {
        return com.zenredex.R.string.survey_title;
    }

    public static int getSurveyUnavailableText() {
        return com.zenredex.R.string.survey_unavailable;
    }

    public static int getYesButtonText() {
        return com.zenredex.R.string.survey_yes;
    }

    public static int hashLabel() {
        return com.zenredex.R.string.hash_label;
    }

    public static final int inputHint = com.zenredex.R.string.input_hint;

    /**
     * The only ConstantsAccessor object, created during class initialization. Members declared
     * final without static, such as codeNotificationTitle, the link and notification titles, the
     * channel names and every getConstant getter, are called through it, for example
     * ConstantsAccessor.INSTANCE.getConstantA().
     */
    public static final ConstantsAccessor INSTANCE = new ConstantsAccessor();

    /**
     * Private, so no second instance can be built; the class keeps no per-object state, so one
     * instance is enough.
     */
    private ConstantsAccessor() {
    }

    /**
     * Instance method reached only through INSTANCE, although its result does not depend on the
     * object.
     */
    public final int codeNotificationTitle() {
        return com.zenredex.R.string.code_notification_title;
    }

    public static int lastUpdatedLabel() {
        return com.zenredex.R.string.last_updated_label;
    }

    /**
     * Four ids for a link in the active or inactive state, one title and one text for each; all
     * four are instance methods.
     */
    public final int linkActiveText() {
        return com.zenredex.R.string.link_active_text;
    }

    public final int linkActiveTitle() {
        return com.zenredex.R.string.link_active_title;
    }

    public final int linkInactiveText() {
        return com.zenredex.R.string.link_inactive_text;
    }

    public final int linkInactiveTitle() {
        return com.zenredex.R.string.link_inactive_title;
    }

    public static int loadingMessageText() {
        return com.zenredex.R.string.loading_message_text;
    }

    public static int loadingTitleText() {
        return com.zenredex.R.string.loading_title_text;
    }

    /**
     * logoutErrorMessage and logoutErrorResId read different resources, logout_error_message and
     * logout_error_res, despite their similar names.
     */
    public static int logoutErrorMessage() {
        return com.zenredex.R.string.logout_error_message;
    }

    public static int logoutErrorResId() {
        return com.zenredex.R.string.logout_error_res;
    }

    public static int logoutSuccessMessage() {
        return com.zenredex.R.string.logout_success_message;
    }

    /**
     * noConnectionMessage, noConnectionText and the noInternet field read three distinct
     * resources, and all three differ from no_network, which noInternetMessage, noNetworkMessage
     * and noNetworkRes share further down.
     */
    public static int noConnectionMessage() {
        return com.zenredex.R.string.no_connection_message;
    }

    public static int noConnectionText() {
        return com.zenredex.R.string.no_connection_text;
    }

    public static final int noInternet = com.zenredex.R.string.no_internet;

    public static int notLoggedInMessage() {
        return com.zenredex.R.string.not_logged_in_message;
    }

    /**
     * Offline and online notification titles, both instance methods; the matching channel names
     * and descriptions come from offlineChannelName and the methods after it.
     */
    public final int offlineNotificationTitle() {
        return com.zenredex.R.string.offline_notification_title;
    }

    public final int onlineNotificationTitle() {
        return com.zenredex.R.string.online_notification_title;
    }

    public static int passwordChangedMessage() {
        return com.zenredex.R.string.password_changed_message;
    }

    public static int passwordChangeFailedMessage() {
        return com.zenredex.R.string.password_change_failed_message;
    }

    public static int passwordEmptyMessage() {
        return com.zenredex.R.string.password_empty_message;
    }

    public static int passwordLabel() {
        return com.zenredex.R.string.password_label;
    }

    /**
     * passwordResetSuccess, recoverySubtitle, recoveryTitle, resetButtonText and resetErrorFormat
     * are all static fields over their own resources.
     */
    public static final int passwordResetSuccess = com.zenredex.R.string.password_reset_success;

    public static int progressTitle() {
        return com.zenredex.R.string.progress_title;
    }

    public static final int recoverySubtitle = com.zenredex.R.string.recovery_subtitle;

    public static final int recoveryTitle = com.zenredex.R.string.recovery_title;

    public static int refreshLabel() {
        return com.zenredex.R.string.refresh_label;
    }

    public static final int resetButtonText = com.zenredex.R.string.reset_button_text;

    public static final int resetErrorFormat = com.zenredex.R.string.reset_error_format;

    public static int serverErrorText() {
        return com.zenredex.R.string.server_error_text;
    }

    public static int statusLabel() {
        return com.zenredex.R.string.status_label;
    }

    public static final int termsDescription = com.zenredex.R.string.terms_description;

    /**
     * Instance method like the notification titles, so it is called as
     * ConstantsAccessor.INSTANCE.tokenUpdateError().
     */
    public final int tokenUpdateError() {
        return com.zenredex.R.string.token_update_error;
    }

    /**
     * Add-account ids read add_account_* resources through static methods, here and in
     * descriptionText, labelOneText, labelTwoText, logoutButtonText, noteText and titleText below.
     */
    public static int addAccountButtonText() {
        return com.zenredex.R.string.add_account_button;
    }

    public static int addAccountFailedMessage() {
        return com.zenredex.R.string.add_account_failed;
    }

    public static int addAccountSuccessMessage() {
        return com.zenredex.R.string.add_account_success;
    }

    /**
     * Add-number ids are all static fields: addErrorRes and the other fields ending in Res read
     * add_number_* resources, except noNetworkRes and progressTitleRes, which read no_network and
     * please_wait.
     */
    public static final int addErrorRes = com.zenredex.R.string.add_number_error;

    /**
     * buttonText reads welcome_button; together with errorMessageText, loadErrorText, loginText,
     * logoDescription, noAccountText, registerText, retryText and welcomeSourceName it covers the
     * welcome_* resources.
     */
    public static int buttonText() {
        return com.zenredex.R.string.welcome_button;
    }

    /**
     * Same resource as emptyConfirmPasswordMessage(), so the field and the method give equal ids
     * and a change to register_confirm_required shows up through both.
     */
    public static final int confirmPasswordRequiredMessage = com.zenredex.R.string.register_confirm_required;

    public static final int countryCodeLabelRes = com.zenredex.R.string.add_number_country_code;

    public static int descriptionText() {
        return com.zenredex.R.string.add_account_description;
    }

    public static final int dialogMessageRes = com.zenredex.R.string.add_number_dialog_message;

    public static final int dialogTitleRes = com.zenredex.R.string.add_number_dialog_title;

    /**
     * A field and a method can share the name emailHint because Java keeps fields and methods
     * apart: ConstantsAccessor.emailHint reads this field, ConstantsAccessor.emailHint() calls the
     * method, and both give email_hint. passwordHint, invalidEmailMessage and
     * passwordMismatchMessage follow the same pattern.
     */
    public static final int emailHint = com.zenredex.R.string.email_hint;

    public static int emailHint() {
        return com.zenredex.R.string.email_hint;
    }

    /**
     * register_email_required is reachable as this field and as emptyEmailMessage(); likewise
     * register_password_required as passwordRequiredMessage and emptyPasswordMessage().
     */
    public static final int emailRequiredMessage = com.zenredex.R.string.register_email_required;

    public static int emptyConfirmPasswordMessage() {
        return com.zenredex.R.string.register_confirm_required;
    }

    public static int emptyEmailMessage() {
        return com.zenredex.R.string.register_email_required;
    }

    public static int emptyPasswordMessage() {
        return com.zenredex.R.string.register_password_required;
    }

    public static int errorMessageText() {
        return com.zenredex.R.string.welcome_error_message;
    }

    public static final int footerRes = com.zenredex.R.string.add_number_footer;

    /**
     * Each getConstant getter returns the ConstantValues field named in its body, and the letter
     * after getConstant does not follow that name by any single rule: getConstantA reads B,
     * getConstantA2 reads J2. Check the body before assuming which field a getter returns.
     */
    public final int getConstantA() {
        return ConstantValues.B;
    }

    public final int getConstantA0() {
        return ConstantValues.B0;
    }

    public final int getConstantA1() {
        return ConstantValues.B1;
    }

    public final int getConstantA2() {
        return ConstantValues.J2;
    }

    public final int getConstantB() {
        return ConstantValues.C;
    }

    public final int getConstantB0() {
        return ConstantValues.C0;
    }

    public final int getConstantB1() {
        return ConstantValues.C1;
    }

    public final int getConstantB2() {
        return ConstantValues.K2;
    }

    public final int getConstantC() {
        return ConstantValues.D;
    }

    public final int getConstantC0() {
        return ConstantValues.D0;
    }

    public final int getConstantC1() {
        return ConstantValues.D1;
    }

    public final int getConstantC2() {
        return ConstantValues.L2;
    }

    public final int getConstantD() {
        return ConstantValues.E;
    }

    public final int getConstantD0() {
        return ConstantValues.E0;
    }

    public final int getConstantD1() {
        return ConstantValues.E1;
    }

    public final int getConstantD2() {
        return ConstantValues.M2;
    }

    public final int getConstantE() {
        return ConstantValues.F;
    }

    public final int getConstantE0() {
        return ConstantValues.F0;
    }

    /**
     * The 1 series jumps here: getConstantE1 reads N1, while getConstantF1 through getConstantM1
     * read F1 through M1 with the same letter.
     */
    public final int getConstantE1() {
        return ConstantValues.N1;
    }

    public final int getConstantE2() {
        return ConstantValues.N2;
    }

    public final int getConstantF() {
        return ConstantValues.G;
    }

    public final int getConstantF0() {
        return ConstantValues.G0;
    }

    public final int getConstantF1() {
        return ConstantValues.F1;
    }

    public final int getConstantF2() {
        return ConstantValues.O2;
    }

    public final int getConstantG() {
        return ConstantValues.H;
    }

    public final int getConstantG0() {
        return ConstantValues.H0;
    }

    public final int getConstantG1() {
        return ConstantValues.G1;
    }

    public final int getConstantG2() {
        return ConstantValues.P2;
    }

    public final int getConstantH() {
        return ConstantValues.I;
    }

    public final int getConstantH0() {
        return ConstantValues.I0;
    }

    public final int getConstantH1() {
        return ConstantValues.H1;
    }

    public final int getConstantH2() {
        return ConstantValues.Q2;
    }

    public final int getConstantI() {
        return ConstantValues.J;
    }

    public final int getConstantI0() {
        return ConstantValues.J0;
    }

    public final int getConstantI1() {
        return ConstantValues.I1;
    }

    public final int getConstantI2() {
        return ConstantValues.R2;
    }

    public final int getConstantJ() {
        return ConstantValues.K;
    }

    public final int getConstantJ0() {
        return ConstantValues.K0;
    }

    public final int getConstantJ1() {
        return ConstantValues.J1;
    }

    public final int getConstantJ2() {
        return ConstantValues.S2;
    }

    public final int getConstantK() {
        return ConstantValues.L;
    }

    public final int getConstantK0() {
        return ConstantValues.L0;
    }

    public final int getConstantK1() {
        return ConstantValues.K1;
    }

    public final int getConstantK2() {
        return ConstantValues.T2;
    }

    public final int getConstantL() {
        return ConstantValues.M;
    }

    public final int getConstantL0() {
        return ConstantValues.M0;
    }

    public final int getConstantL1() {
        return ConstantValues.L1;
    }

    public final int getConstantL2() {
        return ConstantValues.U2;
    }

    public final int getConstantM() {
        return ConstantValues.N;
    }

    public final int getConstantM0() {
        return ConstantValues.N0;
    }

    public final int getConstantM1() {
        return ConstantValues.M1;
    }

    public final int getConstantM2() {
        return ConstantValues.V2;
    }

    public final int getConstantN() {
        return ConstantValues.O;
    }

    public final int getConstantN0() {
        return ConstantValues.O0;
    }

    public final int getConstantN1() {
        return ConstantValues.O1;
    }

    public final int getConstantN2() {
        return ConstantValues.W2;
    }

    public final int getConstantO() {
        return ConstantValues.P;
    }

    public final int getConstantO0() {
        return ConstantValues.P0;
    }

    public final int getConstantO1() {
        return ConstantValues.P1;
    }

    public final int getConstantO2() {
        return ConstantValues.X2;
    }

    public final int getConstantP() {
        return ConstantValues.Q;
    }

    /**
     * getConstantP0 reads S0, then getConstantQ0 and getConstantR0 read Q0 and R0 with the same
     * letter; from getConstantS0 on, the shift of one letter resumes with T0.
     */
    public final int getConstantP0() {
        return ConstantValues.S0;
    }

    public final int getConstantP1() {
        return ConstantValues.Q1;
    }

    public final int getConstantP2() {
        return ConstantValues.Y2;
    }

    public final int getConstantQ() {
        return ConstantValues.R;
    }

    public final int getConstantQ0() {
        return ConstantValues.Q0;
    }

    /**
     * From getConstantQ1 the 1 series reads names that start in lowercase: Q1 reads Z1, R1 reads
     * a2, and so on up to getConstantZ1 reading i2.
     */
    public final int getConstantQ1() {
        return ConstantValues.Z1;
    }

    /**
     * getConstantQ2 reads a3, and the 2 series carries on through lowercase names up to
     * getConstantZ2 reading j3.
     */
    public final int getConstantQ2() {
        return ConstantValues.a3;
    }

    public final int getConstantR() {
        return ConstantValues.S;
    }

    public final int getConstantR0() {
        return ConstantValues.R0;
    }

    public final int getConstantR1() {
        return ConstantValues.a2;
    }

    public final int getConstantR2() {
        return ConstantValues.b3;
    }

    public final int getConstantS() {
        return ConstantValues.T;
    }

    public final int getConstantS0() {
        return ConstantValues.T0;
    }

    public final int getConstantS1() {
        return ConstantValues.b2;
    }

    public final int getConstantS2() {
        return ConstantValues.c3;
    }

    public final int getConstantT() {
        return ConstantValues.U;
    }

    public final int getConstantT0() {
        return ConstantValues.U0;
    }

    public final int getConstantT1() {
        return ConstantValues.c2;
    }

    public final int getConstantT2() {
        return ConstantValues.d3;
    }

    public final int getConstantU() {
        return ConstantValues.V;
    }

    public final int getConstantU0() {
        return ConstantValues.V0;
    }

    public final int getConstantU1() {
        return ConstantValues.d2;
    }

    public final int getConstantU2() {
        return ConstantValues.e3;
    }

    public final int getConstantV() {
        return ConstantValues.W;
    }

    public final int getConstantV0() {
        return ConstantValues.W0;
    }

    public final int getConstantV1() {
        return ConstantValues.e2;
    }

    public final int getConstantV2() {
        return ConstantValues.f3;
    }

    public final int getConstantW() {
        return ConstantValues.X;
    }

    public final int getConstantW0() {
        return ConstantValues.X0;
    }

    public final int getConstantW1() {
        return ConstantValues.f2;
    }

    public final int getConstantW2() {
        return ConstantValues.g3;
    }

    public final int getConstantX() {
        return ConstantValues.Y;
    }

    public final int getConstantX0() {
        return ConstantValues.Y0;
    }

    public final int getConstantX1() {
        return ConstantValues.g2;
    }

    public final int getConstantX2() {
        return ConstantValues.h3;
    }

    public final int getConstantY() {
        return ConstantValues.Z;
    }

    public final int getConstantY0() {
        return ConstantValues.Z0;
    }

    public final int getConstantY1() {
        return ConstantValues.h2;
    }

    public final int getConstantY2() {
        return ConstantValues.i3;
    }

    /**
     * getConstantZ wraps to a0 and getConstantZ0 to a1, not to a name that starts with Z.
     */
    public final int getConstantZ() {
        return ConstantValues.a0;
    }

    public final int getConstantZ0() {
        return ConstantValues.a1;
    }

    public final int getConstantZ1() {
        return ConstantValues.i2;
    }

    public final int getConstantZ2() {
        return ConstantValues.j3;
    }

    /**
     * In the lower group the plain, 0 and 1 getters read the next letter (getConstantLowerA reads
     * b, b0 and b1), while the 2 getters read names from j2 on and the 3 getters from k3 on.
     */
    public final int getConstantLowerA() {
        return ConstantValues.b;
    }

    public final int getConstantLowerA0() {
        return ConstantValues.b0;
    }

    public final int getConstantLowerA1() {
        return ConstantValues.b1;
    }

    public final int getConstantLowerA2() {
        return ConstantValues.j2;
    }

    public final int getConstantLowerA3() {
        return ConstantValues.k3;
    }

    public final int getConstantLowerB() {
        return ConstantValues.c;
    }

    public final int getConstantLowerB0() {
        return ConstantValues.c0;
    }

    public final int getConstantLowerB1() {
        return ConstantValues.c1;
    }

    public final int getConstantLowerB2() {
        return ConstantValues.k2;
    }

    public final int getConstantLowerB3() {
        return ConstantValues.l3;
    }

    public final int getConstantLowerC() {
        return ConstantValues.d;
    }

    public final int getConstantLowerC0() {
        return ConstantValues.d0;
    }

    public final int getConstantLowerC1() {
        return ConstantValues.d1;
    }

    public final int getConstantLowerC2() {
        return ConstantValues.l2;
    }

    public final int getConstantLowerC3() {
        return ConstantValues.m3;
    }

    public final int getConstantLowerD() {
        return ConstantValues.e;
    }

    public final int getConstantLowerD0() {
        return ConstantValues.e0;
    }

    public final int getConstantLowerD1() {
        return ConstantValues.e1;
    }

    public final int getConstantLowerD2() {
        return ConstantValues.m2;
    }

    public final int getConstantLowerD3() {
        return ConstantValues.n3;
    }

    public final int getConstantLowerE() {
        return ConstantValues.f;
    }

    public final int getConstantLowerE0() {
        return ConstantValues.f0;
    }

    public final int getConstantLowerE1() {
        return ConstantValues.f1;
    }

    public final int getConstantLowerE2() {
        return ConstantValues.n2;
    }

    public final int getConstantLowerE3() {
        return ConstantValues.o3;
    }

    /**
     * getConstantLowerF reads a, not g; getConstantLowerG reads g, and through getConstantLowerL
     * each plain getter reads its own letter, while the 0 getters keep the next-letter shift.
     */
    public final int getConstantLowerF() {
        return ConstantValues.a;
    }

    public final int getConstantLowerF0() {
        return ConstantValues.g0;
    }

    public final int getConstantLowerF1() {
        return ConstantValues.g1;
    }

    public final int getConstantLowerF2() {
        return ConstantValues.o2;
    }

    public final int getConstantLowerF3() {
        return ConstantValues.p3;
    }

    public final int getConstantLowerG() {
        return ConstantValues.g;
    }

    public final int getConstantLowerG0() {
        return ConstantValues.h0;
    }

    public final int getConstantLowerG1() {
        return ConstantValues.h1;
    }

    public final int getConstantLowerG2() {
        return ConstantValues.p2;
    }

    public final int getConstantLowerG3() {
        return ConstantValues.q3;
    }

    public final int getConstantLowerH() {
        return ConstantValues.h;
    }

    public final int getConstantLowerH0() {
        return ConstantValues.i0;
    }

    public final int getConstantLowerH1() {
        return ConstantValues.i1;
    }

    public final int getConstantLowerH2() {
        return ConstantValues.q2;
    }

    public final int getConstantLowerH3() {
        return ConstantValues.r3;
    }

    public final int getConstantLowerI() {
        return ConstantValues.i;
    }

    public final int getConstantLowerI0() {
        return ConstantValues.j0;
    }

    public final int getConstantLowerI1() {
        return ConstantValues.j1;
    }

    public final int getConstantLowerI2() {
        return ConstantValues.r2;
    }

    public final int getConstantLowerI3() {
        return ConstantValues.s3;
    }

    public final int getConstantLowerJ() {
        return ConstantValues.j;
    }

    public final int getConstantLowerJ0() {
        return ConstantValues.k0;
    }

    public final int getConstantLowerJ1() {
        return ConstantValues.k1;
    }

    public final int getConstantLowerJ2() {
        return ConstantValues.s2;
    }

    public final int getConstantLowerJ3() {
        return ConstantValues.t3;
    }

    public final int getConstantLowerK() {
        return ConstantValues.k;
    }

    public final int getConstantLowerK0() {
        return ConstantValues.l0;
    }

    public final int getConstantLowerK1() {
        return ConstantValues.l1;
    }

    public final int getConstantLowerK2() {
        return ConstantValues.t2;
    }

    public final int getConstantLowerK3() {
        return ConstantValues.u3;
    }

    public final int getConstantLowerL() {
        return ConstantValues.l;
    }

    public final int getConstantLowerL0() {
        return ConstantValues.m0;
    }

    public final int getConstantLowerL1() {
        return ConstantValues.m1;
    }

    public final int getConstantLowerL2() {
        return ConstantValues.u2;
    }

    public final int getConstantLowerL3() {
        return ConstantValues.v3;
    }

    /**
     * getConstantLowerM reads n, so the plain getters return to the next-letter pattern here and
     * keep it up to getConstantLowerY reading z.
     */
    public final int getConstantLowerM() {
        return ConstantValues.n;
    }

    public final int getConstantLowerM0() {
        return ConstantValues.n0;
    }

    public final int getConstantLowerM1() {
        return ConstantValues.n1;
    }

    public final int getConstantLowerM2() {
        return ConstantValues.v2;
    }

    public final int getConstantLowerM3() {
        return ConstantValues.w3;
    }

    public final int getConstantLowerN() {
        return ConstantValues.o;
    }

    public final int getConstantLowerN0() {
        return ConstantValues.o0;
    }

    public final int getConstantLowerN1() {
        return ConstantValues.o1;
    }

    public final int getConstantLowerN2() {
        return ConstantValues.w2;
    }

    public final int getConstantLowerN3() {
        return ConstantValues.x3;
    }

    public final int getConstantLowerO() {
        return ConstantValues.p;
    }

    public final int getConstantLowerO0() {
        return ConstantValues.p0;
    }

    public final int getConstantLowerO1() {
        return ConstantValues.p1;
    }

    public final int getConstantLowerO2() {
        return ConstantValues.x2;
    }

    public final int getConstantLowerO3() {
        return ConstantValues.y3;
    }

    public final int getConstantLowerP() {
        return ConstantValues.q;
    }

    public final int getConstantLowerP0() {
        return ConstantValues.q0;
    }

    public final int getConstantLowerP1() {
        return ConstantValues.q1;
    }

    public final int getConstantLowerP2() {
        return ConstantValues.y2;
    }

    public final int getConstantLowerP3() {
        return ConstantValues.z3;
    }

    public final int getConstantLowerQ() {
        return ConstantValues.r;
    }

    public final int getConstantLowerQ0() {
        return ConstantValues.r0;
    }

    public final int getConstantLowerQ1() {
        return ConstantValues.r1;
    }

    public final int getConstantLowerQ2() {
        return ConstantValues.z2;
    }

    public final int getConstantLowerQ3() {
        return ConstantValues.A3;
    }

    public final int getConstantLowerR() {
        return ConstantValues.s;
    }

    public final int getConstantLowerR0() {
        return ConstantValues.s0;
    }

    public final int getConstantLowerR1() {
        return ConstantValues.s1;
    }

    public final int getConstantLowerR2() {
        return ConstantValues.A2;
    }

    public final int getConstantLowerR3() {
        return ConstantValues.B3;
    }

    /**
     * The 3 series ends at getConstantLowerR3 reading B3; from getConstantLowerS on, the getters
     * come only in plain, 0, 1 and 2 forms.
     */
    public final int getConstantLowerS() {
        return ConstantValues.t;
    }

    public final int getConstantLowerS0() {
        return ConstantValues.t0;
    }

    public final int getConstantLowerS1() {
        return ConstantValues.t1;
    }

    public final int getConstantLowerS2() {
        return ConstantValues.B2;
    }

    public final int getConstantLowerT() {
        return ConstantValues.u;
    }

    public final int getConstantLowerT0() {
        return ConstantValues.u0;
    }

    public final int getConstantLowerT1() {
        return ConstantValues.u1;
    }

    public final int getConstantLowerT2() {
        return ConstantValues.C2;
    }

    public final int getConstantLowerU() {
        return ConstantValues.v;
    }

    public final int getConstantLowerU0() {
        return ConstantValues.v0;
    }

    public final int getConstantLowerU1() {
        return ConstantValues.v1;
    }

    public final int getConstantLowerU2() {
        return ConstantValues.D2;
    }

    public final int getConstantLowerV() {
        return ConstantValues.w;
    }

    public final int getConstantLowerV0() {
        return ConstantValues.w0;
    }

    public final int getConstantLowerV1() {
        return ConstantValues.w1;
    }

    public final int getConstantLowerV2() {
        return ConstantValues.E2;
    }

    public final int getConstantLowerW() {
        return ConstantValues.x;
    }

    public final int getConstantLowerW0() {
        return ConstantValues.x0;
    }

    public final int getConstantLowerW1() {
        return ConstantValues.x1;
    }

    public final int getConstantLowerW2() {
        return ConstantValues.F2;
    }

    public final int getConstantLowerX() {
        return ConstantValues.y;
    }

    public final int getConstantLowerX0() {
        return ConstantValues.y0;
    }

    public final int getConstantLowerX1() {
        return ConstantValues.y1;
    }

    public final int getConstantLowerX2() {
        return ConstantValues.G2;
    }

    public final int getConstantLowerY() {
        return ConstantValues.z;
    }

    public final int getConstantLowerY0() {
        return ConstantValues.z0;
    }

    public final int getConstantLowerY1() {
        return ConstantValues.z1;
    }

    public final int getConstantLowerY2() {
        return ConstantValues.H2;
    }

    /**
     * getConstantLowerZ wraps to the uppercase names A, A0 and A1, and getConstantLowerZ2 reads
     * I2.
     */
    public final int getConstantLowerZ() {
        return ConstantValues.A;
    }

    public final int getConstantLowerZ0() {
        return ConstantValues.A0;
    }

    public final int getConstantLowerZ1() {
        return ConstantValues.A1;
    }

    public final int getConstantLowerZ2() {
        return ConstantValues.I2;
    }

    public static final int headerRes = com.zenredex.R.string.add_number_header;

    /**
     * infoFormatId, infoTitleText, registerButtonText, registrationErrorMessage,
     * registrationSuccessMessage, serverErrorMessage, termsNotCheckedMessage and termsText read
     * register_* resources, and titleFormat() reads register_title.
     */
    public static final int infoFormatId = com.zenredex.R.string.register_info;

    public static final int infoTitleText = com.zenredex.R.string.register_info_title;

    public static final int invalidEmailMessage = com.zenredex.R.string.register_invalid_email;

    public static int invalidEmailMessage() {
        return com.zenredex.R.string.register_invalid_email;
    }

    /**
     * The number in these names runs opposite to what they hold: label1Text reads
     * register_label_confirm, label2Text register_label_password and label3Text
     * register_label_email.
     */
    public static final int label1Text = com.zenredex.R.string.register_label_confirm;

    public static final int label2Text = com.zenredex.R.string.register_label_password;

    public static final int label3Text = com.zenredex.R.string.register_label_email;

    /**
     * labelOneText and labelTwoText read add_account_label_one and add_account_label_two, not the
     * register labels above.
     */
    public static int labelOneText() {
        return com.zenredex.R.string.add_account_label_one;
    }

    public static int labelTwoText() {
        return com.zenredex.R.string.add_account_label_two;
    }

    public static int loadErrorText() {
        return com.zenredex.R.string.welcome_load_error;
    }

    public static final int loadingMessage = com.zenredex.R.string.register_loading_message;

    /**
     * please_wait is shared: loadingTitle and progressTitleRes return the same id.
     */
    public static final int loadingTitle = com.zenredex.R.string.please_wait;

    public static int loginText() {
        return com.zenredex.R.string.welcome_login;
    }

    public static int logoDescription() {
        return com.zenredex.R.string.welcome_logo;
    }

    public static int logoutButtonText() {
        return com.zenredex.R.string.add_account_logout;
    }

    public static int noAccountText() {
        return com.zenredex.R.string.welcome_no_account;
    }

    /**
     * no_network backs noInternetMessage(), noNetworkMessage and noNetworkRes, so all three give
     * one id.
     */
    public static int noInternetMessage() {
        return com.zenredex.R.string.no_network;
    }

    public static final int noNetworkMessage = com.zenredex.R.string.no_network;

    public static final int noNetworkRes = com.zenredex.R.string.no_network;

    public static int noteText() {
        return com.zenredex.R.string.add_account_note;
    }

    public static final int numberConflictRes = com.zenredex.R.string.add_number_conflict;

    /**
     * Channel name and description ids for the offline and online channels, instance methods like
     * the notification titles above.
     */
    public final int offlineChannelDescription() {
        return com.zenredex.R.string.offline_channel_description;
    }

    public final int offlineChannelName() {
        return com.zenredex.R.string.offline_channel_name;
    }

    public final int onlineChannelDescription() {
        return com.zenredex.R.string.online_channel_description;
    }

    public final int onlineChannelName() {
        return com.zenredex.R.string.online_channel_name;
    }

    public static final int passwordHint = com.zenredex.R.string.password_hint;

    public static int passwordHint() {
        return com.zenredex.R.string.password_hint;
    }

    public static final int passwordMismatchMessage = com.zenredex.R.string.register_password_mismatch;

    public static int passwordMismatchMessage() {
        return com.zenredex.R.string.register_password_mismatch;
    }

    public static final int passwordRequiredMessage = com.zenredex.R.string.register_password_required;

    public static final int phoneHintRes = com.zenredex.R.string.add_number_phone_hint;

    public static final int positiveLabelRes = com.zenredex.R.string.add_number_positive;

    public static final int progressMessageRes = com.zenredex.R.string.add_number_progress_message;

    public static final int progressTitleRes = com.zenredex.R.string.please_wait;

    public static final int registerButtonText = com.zenredex.R.string.register_button;

    public static int registerText() {
        return com.zenredex.R.string.welcome_register;
    }

    public static final int registrationErrorMessage = com.zenredex.R.string.register_error;

    public static final int registrationSuccessMessage = com.zenredex.R.string.register_success;

    public static int retryText() {
        return com.zenredex.R.string.welcome_retry;
    }

    public static final int serverErrorMessage = com.zenredex.R.string.register_server_error;

    public static final int submitLabelRes = com.zenredex.R.string.add_number_submit;

    public static final int subtitleRes = com.zenredex.R.string.add_number_subtitle;

    public static final int termsNotCheckedMessage = com.zenredex.R.string.register_terms_unchecked;

    public static final int termsText = com.zenredex.R.string.register_terms;

    public static int titleFormat() {
        return com.zenredex.R.string.register_title;
    }

    public static int titleText() {
        return com.zenredex.R.string.add_account_title;
    }

    public static final int userNotFound = com.zenredex.R.string.user_not_found;

    public static int welcomeSourceName() {
        return com.zenredex.R.string.welcome_source;
    }




    /**
     * cancel and confirm read settings_cancel and settings_confirm, while cancelLabel() and
     * confirmTitle() read profile_cancel and profile_confirm_title instead.
     */
    public static final int cancel = com.zenredex.R.string.settings_cancel;

    public static int cancelLabel() {
        return com.zenredex.R.string.profile_cancel;
    }

    public static int changePasswordLabel() {
        return com.zenredex.R.string.profile_change_password;
    }

    /**
     * Settings ids (clear-cache texts, payment-method options, timezone option, cache-cleared
     * message) are all static fields that read settings_* resources.
     */
    public static final int clearCache = com.zenredex.R.string.settings_clear_cache;

    public static final int clearCacheMessage = com.zenredex.R.string.settings_clear_cache_message;

    public static final int clearCacheTitle = com.zenredex.R.string.settings_clear_cache_title;

    public static final int confirm = com.zenredex.R.string.settings_confirm;

    public static int confirmTitle() {
        return com.zenredex.R.string.profile_confirm_title;
    }

    /**
     * Profile ids come from static methods that read profile_* resources: delete-account texts,
     * password texts, timezone texts, header, title, subtitle and yes.
     */
    public static int deleteAccountErrorMessage() {
        return com.zenredex.R.string.profile_delete_error;
    }

    public static int deleteAccountLogMessage() {
        return com.zenredex.R.string.profile_delete_log;
    }

    public static int deleteAccountMessage() {
        return com.zenredex.R.string.profile_delete_message;
    }

    public static int deleteAccountSectionLabel() {
        return com.zenredex.R.string.profile_delete_section;
    }

    public static int deleteLabel() {
        return com.zenredex.R.string.profile_delete;
    }

    public static int emptyNewPasswordMessage() {
        return com.zenredex.R.string.profile_empty_new_password;
    }

    /**
     * firstConfirmMessage and secondConfirmMessage read separate resources, profile_first_confirm
     * and profile_second_confirm.
     */
    public static int firstConfirmMessage() {
        return com.zenredex.R.string.profile_first_confirm;
    }

    /**
     * Results ids are static get* methods that read results_* resources, from getDateLabelText
     * down to getTimezoneSnackbarMessage.
     */
    public static int getDateLabelText() {
        return com.zenredex.R.string.results_date_label;
    }

    public static int getDurationLabel() {
        return com.zenredex.R.string.results_duration_label;
    }

    public static int getDurationUnknown() {
        return com.zenredex.R.string.results_duration_unknown;
    }

    /**
     * getErrorMessage reads results_error_message, which is not the same as
     * getGenericErrorMessage's survey_generic_error.
     */
    public static int getErrorMessage() {
        return com.zenredex.R.string.results_error_message;
    }

    public static int getLoadingText() {
        return com.zenredex.R.string.results_loading;
    }

    public static int getMissingTabLogMessage() {
        return com.zenredex.R.string.results_missing_tab_log;
    }

    /**
     * results_no_network is a resource of its own, apart from the shared no_network id.
     */
    public static int getNoNetworkText() {
        return com.zenredex.R.string.results_no_network;
    }

    public static int getNumberPrefixText() {
        return com.zenredex.R.string.results_number_prefix;
    }

    public static int getOfflineTimeLabel() {
        return com.zenredex.R.string.results_offline_time_label;
    }

    public static int getOfflineUnknown() {
        return com.zenredex.R.string.results_offline_unknown;
    }

    public static int getOnlineTimeLabel() {
        return com.zenredex.R.string.results_online_time_label;
    }

    public static int getOptionFourText() {
        return com.zenredex.R.string.results_option_four;
    }

    public static int getOptionOneText() {
        return com.zenredex.R.string.results_option_one;
    }

    public static int getOptionTwoText() {
        return com.zenredex.R.string.results_option_two;
    }

    public static int getRetryButtonText() {
        return com.zenredex.R.string.results_retry;
    }

    public static int getTimezoneIconDescription() {
        return com.zenredex.R.string.results_timezone_icon_description;
    }

    public static int getTimezoneSnackbarAction() {
        return com.zenredex.R.string.results_timezone_snackbar_action;
    }

    public static int getTimezoneSnackbarMessage() {
        return com.zenredex.R.string.results_timezone_snackbar_message;
    }

    public static int headerLabel() {
        return com.zenredex.R.string.profile_header;
    }

    public static int passwordErrorMessage() {
        return com.zenredex.R.string.profile_password_error;
    }

    public static int passwordSectionLabel() {
        return com.zenredex.R.string.profile_password_section;
    }

    public static final int paymentMethodAuto = com.zenredex.R.string.settings_payment_method_auto;

    public static final int paymentMethodNone = com.zenredex.R.string.settings_payment_method_none;

    public static final int paymentMethodOne = com.zenredex.R.string.settings_payment_method_one;

    public static final int paymentMethods = com.zenredex.R.string.settings_payment_methods;

    public static final int paymentMethodZero = com.zenredex.R.string.settings_payment_method_zero;

    public static int secondConfirmMessage() {
        return com.zenredex.R.string.profile_second_confirm;
    }

    public static final int showStatusUpdateTimezone = com.zenredex.R.string.settings_show_timezone_option;

    public static final int stateCleared = com.zenredex.R.string.settings_cache_cleared;

    public static int subtitleLabel() {
        return com.zenredex.R.string.profile_subtitle;
    }

    public static int timezoneErrorMessage() {
        return com.zenredex.R.string.profile_timezone_error;
    }

    public static int timezoneSaveLabel() {
        return com.zenredex.R.string.profile_timezone_save;
    }

    public static int timezoneToast() {
        return com.zenredex.R.string.profile_timezone_toast;
    }

    public static int timezoneUpdatedMessage() {
        return com.zenredex.R.string.profile_timezone_updated;
    }

    public static int titleLabel() {
        return com.zenredex.R.string.profile_title;
    }

    public static int updatingTimezoneMessage() {
        return com.zenredex.R.string.profile_updating_timezone;
    }

    public static int yesLabel() {
        return com.zenredex.R.string.profile_yes;
    }

    /**
     * Payment ids are get* methods that read payment_* resources. Despite their broad names,
     * getTitle, getSubtitle and getLoadingMessage belong to payment only; titleText, titleLabel
     * and titleFormat read add_account_title, profile_title and register_title, and the
     * loadingMessage field reads register_loading_message.
     */
    public static int getAccessibilityLabel() {
        return com.zenredex.R.string.payment_accessibility_label;
    }

    public static int getFooterText() {
        return com.zenredex.R.string.payment_footer;
    }

    public static int getLoadingMessage() {
        return com.zenredex.R.string.payment_loading_message;
    }

    public static int getPhoneNumberMessage() {
        return com.zenredex.R.string.payment_phone_number_message;
    }

    public static int getSecondaryTitle() {
        return com.zenredex.R.string.payment_secondary_title;
    }

    public static int getSubtitle() {
        return com.zenredex.R.string.payment_subtitle;
    }

    public static int getTitle() {
        return com.zenredex.R.string.payment_title;
    }
}
