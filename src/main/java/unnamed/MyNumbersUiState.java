package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable screen state: every change is made by building a new instance through copy or
 * copy$default, so the fields are never reassigned after construction. The fields number, name,
 * contacts, adviceHtml, code, publishableKey, customer, paymentIntentClientSecret and ephemeralKey
 * are treated as non-null everywhere in this class. The fields error, authorizationToken,
 * announcementLink and announcementMessage may be null.
 */
public final class MyNumbersUiState {

    private final int nextStep;
    private final boolean canAddNumber;
    private final String number;
    private final String name;
    private final Throwable error;
    /**
     * The list is stored by reference and not copied, so a caller that changes it afterwards also
     * changes this state and its hashCode.
     */
    private final List contacts;
    private final String authorizationToken;
    private final int userNumberId;
    private final String announcementLink;
    private final String announcementMessage;
    private final String adviceHtml;
    private final boolean isOptimizationAvailable;
    /**
     * The code never interprets this value; equality and hashing compare it as a plain long, and
     * the default is 0.
     */
    private final long lastOptimized;
    private final boolean displayError;
    private final boolean initialSetup;
    private final boolean showOnboarding;
    private final boolean startWaAgenda;
    private final boolean showImportantAnnouncement;
    private final boolean showSurvey;
    private final boolean showPaymentFlow;
    private final boolean showStripePaymentFlow;
    private final boolean showLinkAccount;
    private final String code;
    private final String publishableKey;
    private final String customer;
    private final String paymentIntentClientSecret;
    private final String ephemeralKey;

    /**
     * This is a plain int, and 0 is the default value. No other value has a meaning in this class.
     */
    private final int codeError;
    private final boolean updateCode;

    public MyNumbersUiState(int nextStep, boolean canAddNumber, String number, String name, Throwable error, List contacts, String authorizationToken, int userNumberId, String announcementLink, String announcementMessage, String adviceHtml, boolean isOptimizationAvailable, long lastOptimized, boolean displayError, boolean initialSetup, boolean showOnboarding, boolean startWaAgenda, boolean showImportantAnnouncement, boolean showSurvey, boolean showPaymentFlow, boolean showStripePaymentFlow, boolean showLinkAccount, String code, String publishableKey, String customer, String paymentIntentClientSecret, String ephemeralKey, int codeError, boolean updateCode) {
        // These nine checks cover exactly the fields that hashCode dereferences without a null
        // test. If a field is added to this list or removed from it, hashCode must change to
        // match.
        Eq.e(number, "number");
        Eq.e(name, "name");
        Eq.e(contacts, "contacts");
        Eq.e(adviceHtml, "adviceHtml");
        Eq.e(code, "code");
        Eq.e(publishableKey, "publishableKey");
        Eq.e(customer, "customer");
        Eq.e(paymentIntentClientSecret, "paymentIntentClientSecret");
        Eq.e(ephemeralKey, "ephemeralKey");
        // Every field is assigned in declaration order. The same order is used by equals,
        // hashCode, toString and both mask methods, which keeps them easy to compare line by line.
        this.nextStep = nextStep;
        this.canAddNumber = canAddNumber;
        this.number = number;
        this.name = name;
        this.error = error;
        this.contacts = contacts;
        this.authorizationToken = authorizationToken;
        this.userNumberId = userNumberId;
        this.announcementLink = announcementLink;
        this.announcementMessage = announcementMessage;
        this.adviceHtml = adviceHtml;
        this.isOptimizationAvailable = isOptimizationAvailable;
        this.lastOptimized = lastOptimized;
        this.displayError = displayError;
        this.initialSetup = initialSetup;
        this.showOnboarding = showOnboarding;
        this.startWaAgenda = startWaAgenda;
        this.showImportantAnnouncement = showImportantAnnouncement;
        this.showSurvey = showSurvey;
        this.showPaymentFlow = showPaymentFlow;
        this.showStripePaymentFlow = showStripePaymentFlow;
        this.showLinkAccount = showLinkAccount;
        this.code = code;
        this.publishableKey = publishableKey;
        this.customer = customer;
        this.paymentIntentClientSecret = paymentIntentClientSecret;
        this.ephemeralKey = ephemeralKey;

        this.codeError = codeError;
        this.updateCode = updateCode;
    }

    // Each bit set in mask keeps the current value of the matching field.
    public static MyNumbersUiState copy$default(MyNumbersUiState state, int nextStep, boolean canAddNumber, String number, String name, Throwable error, List contacts, String authorizationToken, int userNumberId, String announcementLink, String announcementMessage, String adviceHtml, boolean isOptimizationAvailable, long lastOptimized, boolean displayError, boolean initialSetup, boolean showOnboarding, boolean startWaAgenda, boolean showImportantAnnouncement, boolean showSurvey, boolean showPaymentFlow, boolean showStripePaymentFlow, boolean showLinkAccount, String code, String publishableKey, String customer, String paymentIntentClientSecret, String ephemeralKey, int codeError, boolean updateCode, int mask, Object marker) {
        // Bit n of mask belongs to the field at position n in declaration order, counting from 0.
        // For example, mask 4 (bit 2) keeps the current number. Mask 12 keeps both number and name
        // and takes every other field from the arguments. A new field must take the next free bit,
        // 536870912, and the same bit must be added to the defaulting constructor.
        int newNextStep = ((mask & 1) != 0 ? state.nextStep : nextStep);
        boolean newCanAddNumber = ((mask & 2) != 0 ? state.canAddNumber : canAddNumber);
        String newNumber = ((mask & 4) != 0 ? state.number : number);
        String newName = ((mask & 8) != 0 ? state.name : name);
        Throwable newError = ((mask & 16) != 0 ? state.error : error);
        List newContacts = ((mask & 32) != 0 ? state.contacts : contacts);
        String newAuthorizationToken = ((mask & 64) != 0 ? state.authorizationToken : authorizationToken);
        int newUserNumberId = ((mask & 128) != 0 ? state.userNumberId : userNumberId);
        String newAnnouncementLink = ((mask & 256) != 0 ? state.announcementLink : announcementLink);
        String newAnnouncementMessage = ((mask & 512) != 0 ? state.announcementMessage : announcementMessage);
        String newAdviceHtml = ((mask & 1024) != 0 ? state.adviceHtml : adviceHtml);
        boolean newIsOptimizationAvailable = ((mask & 2048) != 0 ? state.isOptimizationAvailable : isOptimizationAvailable);
        long newLastOptimized = ((mask & 4096) != 0 ? state.lastOptimized : lastOptimized);
        boolean newDisplayError = ((mask & 8192) != 0 ? state.displayError : displayError);
        boolean newInitialSetup = ((mask & 16384) != 0 ? state.initialSetup : initialSetup);
        boolean newShowOnboarding = ((mask & 32768) != 0 ? state.showOnboarding : showOnboarding);
        boolean newStartWaAgenda = ((mask & 65536) != 0 ? state.startWaAgenda : startWaAgenda);
        boolean newShowImportantAnnouncement = ((mask & 131072) != 0 ? state.showImportantAnnouncement : showImportantAnnouncement);
        boolean newShowSurvey = ((mask & 262144) != 0 ? state.showSurvey : showSurvey);
        boolean newShowPaymentFlow = ((mask & 524288) != 0 ? state.showPaymentFlow : showPaymentFlow);
        boolean newShowStripePaymentFlow = ((mask & 1048576) != 0 ? state.showStripePaymentFlow : showStripePaymentFlow);
        boolean newShowLinkAccount = ((mask & 2097152) != 0 ? state.showLinkAccount : showLinkAccount);
        String newCode = ((mask & 4194304) != 0 ? state.code : code);
        String newPublishableKey = ((mask & 8388608) != 0 ? state.publishableKey : publishableKey);
        String newCustomer = ((mask & 16777216) != 0 ? state.customer : customer);
        String newPaymentIntentClientSecret = ((mask & 33554432) != 0 ? state.paymentIntentClientSecret : paymentIntentClientSecret);
        String newEphemeralKey = ((mask & 67108864) != 0 ? state.ephemeralKey : ephemeralKey);

        // codeError uses bit 27 and updateCode uses bit 28. Reusing a lower bit would make two
        // fields switch together.
        int newCodeError = ((mask & 134217728) != 0 ? state.codeError : codeError);
        boolean newUpdateCode = ((mask & 268435456) != 0 ? state.updateCode : updateCode);
        // The result always goes through copy, so the same argument checks apply as for direct
        // construction.
        return state.copy(newNextStep, newCanAddNumber, newNumber, newName, newError, newContacts, newAuthorizationToken, newUserNumberId, newAnnouncementLink, newAnnouncementMessage, newAdviceHtml, newIsOptimizationAvailable, newLastOptimized, newDisplayError, newInitialSetup, newShowOnboarding, newStartWaAgenda, newShowImportantAnnouncement, newShowSurvey, newShowPaymentFlow, newShowStripePaymentFlow, newShowLinkAccount, newCode, newPublishableKey, newCustomer, newPaymentIntentClientSecret, newEphemeralKey, newCodeError, newUpdateCode);
    }

    /**
     * Builds a new state and leaves this one unchanged. The parameter named html fills adviceHtml,
     * which is why the check on it reports "adviceHtml".
     */
    public final MyNumbersUiState copy(int nextStep, boolean canAddNumber, String number, String name, Throwable error, List contacts, String authorizationToken, int userNumberId, String announcementLink, String announcementMessage, String html, boolean isOptimizationAvailable, long lastOptimized, boolean displayError, boolean initialSetup, boolean showOnboarding, boolean startWaAgenda, boolean showImportantAnnouncement, boolean showSurvey, boolean showPaymentFlow, boolean showStripePaymentFlow, boolean showLinkAccount, String code, String publishableKey, String customer, String paymentIntentClientSecret, String ephemeralKey, int codeError, boolean updateCode) {
        Eq.e(number, "number");
        Eq.e(name, "name");
        Eq.e(contacts, "contacts");
        // The label given here is the field name, not the parameter name, so that a report names
        // the real field.
        Eq.e(html, "adviceHtml");
        Eq.e(code, "code");
        Eq.e(publishableKey, "publishableKey");
        Eq.e(customer, "customer");
        Eq.e(paymentIntentClientSecret, "paymentIntentClientSecret");
        Eq.e(ephemeralKey, "ephemeralKey");
        return new MyNumbersUiState(nextStep, canAddNumber, number, name, error, contacts, authorizationToken, userNumberId, announcementLink, announcementMessage, html, isOptimizationAvailable, lastOptimized, displayError, initialSetup, showOnboarding, startWaAgenda, showImportantAnnouncement, showSurvey, showPaymentFlow, showStripePaymentFlow, showLinkAccount, code, publishableKey, customer, paymentIntentClientSecret, ephemeralKey, codeError, updateCode);
    }

    public final String getAdviceHtml() {
        return this.adviceHtml;
    }

    public final String getAnnouncementLink() {
        return this.announcementLink;
    }

    public final String getAnnouncementMessage() {
        return this.announcementMessage;
    }

    /**
     * Compares all 29 fields, so two states are equal only when every flag, string, list and
     * number matches. Object fields go through Eq.a and primitive fields use ==. Any new field has
     * to be added here as well as in hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyNumbersUiState)) {
            return false;
        }
        MyNumbersUiState state = (MyNumbersUiState) other;
        if (this.nextStep != state.nextStep) {
            return false;
        }
        if (this.canAddNumber != state.canAddNumber) {
            return false;
        }
        if (!Eq.a(this.number, state.number)) {
            return false;
        }
        if (!Eq.a(this.name, state.name)) {
            return false;
        }
        // A Throwable field is compared here like any other field. If the Throwable type does not
        // override equals, two errors with the same message count as different states.
        if (!Eq.a(this.error, state.error)) {
            return false;
        }
        // Lists are compared as a whole field, so they also need matching order for the states to
        // be equal.
        if (!Eq.a(this.contacts, state.contacts)) {
            return false;
        }
        if (!Eq.a(this.authorizationToken, state.authorizationToken)) {
            return false;
        }
        if (this.userNumberId != state.userNumberId) {
            return false;
        }
        if (!Eq.a(this.announcementLink, state.announcementLink)) {
            return false;
        }
        if (!Eq.a(this.announcementMessage, state.announcementMessage)) {
            return false;
        }
        if (!Eq.a(this.adviceHtml, state.adviceHtml)) {
            return false;
        }
        if (this.isOptimizationAvailable != state.isOptimizationAvailable) {
            return false;
        }
        // lastOptimized is compared as a raw long, so two timestamps only 1 ms apart make the
        // states different.
        if (this.lastOptimized != state.lastOptimized) {
            return false;
        }
        if (this.displayError != state.displayError) {
            return false;
        }
        if (this.initialSetup != state.initialSetup) {
            return false;
        }
        if (this.showOnboarding != state.showOnboarding) {
            return false;
        }
        if (this.startWaAgenda != state.startWaAgenda) {
            return false;
        }
        if (this.showImportantAnnouncement != state.showImportantAnnouncement) {
            return false;
        }
        if (this.showSurvey != state.showSurvey) {
            return false;
        }
        if (this.showPaymentFlow != state.showPaymentFlow) {
            return false;
        }
        if (this.showStripePaymentFlow != state.showStripePaymentFlow) {
            return false;
        }
        if (this.showLinkAccount != state.showLinkAccount) {
            return false;
        }
        if (!Eq.a(this.code, state.code)) {
            return false;
        }
        if (!Eq.a(this.publishableKey, state.publishableKey)) {
            return false;
        }
        if (!Eq.a(this.customer, state.customer)) {
            return false;
        }
        if (!Eq.a(this.paymentIntentClientSecret, state.paymentIntentClientSecret)) {
            return false;
        }
        if (!Eq.a(this.ephemeralKey, state.ephemeralKey)) {
            return false;
        }

        if (this.codeError != state.codeError) {
            return false;
        }
        // updateCode is the last field, so its comparison is the return value.
        return this.updateCode == state.updateCode;
    }

    public final String getAuthorizationToken() {
        return this.authorizationToken;
    }

    public final boolean getCanAddNumber() {
        return this.canAddNumber;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Standard 31-multiplier fold over the fields in declaration order: h = h * 31 + fieldHash. It
     * must cover the same fields as equals so that equal states hash equally. Overflow wraps
     * silently under int arithmetic, which is acceptable for a hash. For example, with nextStep 1
     * and canAddNumber false, beforeNumber = (1 * 31 + 1237) * 31 = 39308, because
     * Boolean.hashCode(false) is 1237.
     */
    @Override
    public int hashCode() {
        int nextStepHash = Integer.hashCode(this.nextStep);
        int canAddNumberHash = Boolean.hashCode(this.canAddNumber);
        int beforeNumber = ((nextStepHash * 31) + canAddNumberHash) * 31;
        // Non-null fields are dereferenced directly. A null here would throw, which is why the
        // constructor checks these fields.
        int numberHash = this.number.hashCode();
        int beforeError = (((beforeNumber + numberHash) * 31) + this.name.hashCode()) * 31;
        Throwable error = this.error;
        // Nullable fields add 0 when null, following the usual convention, so a null error and a
        // missing error hash the same.
        int afterError = (error == null ? 0 : error.hashCode()) + beforeError;
        int beforeAuthorizationToken = ((afterError * 31) + this.contacts.hashCode()) * 31;
        String authorizationToken = this.authorizationToken;
        int beforeUserNumberId = (beforeAuthorizationToken + (authorizationToken == null ? 0 : authorizationToken.hashCode())) * 31;
        int userNumberIdHash = Integer.hashCode(this.userNumberId);
        int beforeAnnouncementLink = (beforeUserNumberId + userNumberIdHash) * 31;
        String announcementLink = this.announcementLink;
        int beforeAnnouncementMessage = (beforeAnnouncementLink + (announcementLink == null ? 0 : announcementLink.hashCode())) * 31;
        String announcementMessage = this.announcementMessage;
        int afterAnnouncementMessage = beforeAnnouncementMessage + (announcementMessage != null ? announcementMessage.hashCode() : 0);
        int beforeAdviceHtml = afterAnnouncementMessage * 31;
        int adviceHtmlHash = this.adviceHtml.hashCode();
        int beforeOptimizationAvailable = (beforeAdviceHtml + adviceHtmlHash) * 31;
        int optimizationAvailableHash = Boolean.hashCode(this.isOptimizationAvailable);
        // Long.hashCode folds the high 32 bits into the low 32 bits, so the full timestamp affects
        // the result.
        int afterLastOptimized = ((beforeOptimizationAvailable + optimizationAvailableHash) * 31) + Long.hashCode(this.lastOptimized);

        int beforeDisplayError = afterLastOptimized * 31;
        int displayErrorHash = Boolean.hashCode(this.displayError);
        int afterInitialSetup = ((beforeDisplayError + displayErrorHash) * 31) + Boolean.hashCode(this.initialSetup);

        int beforeShowOnboarding = afterInitialSetup * 31;
        int showOnboardingHash = Boolean.hashCode(this.showOnboarding);
        int afterStartWaAgenda = ((beforeShowOnboarding + showOnboardingHash) * 31) + Boolean.hashCode(this.startWaAgenda);
        int beforeImportantAnnouncement = afterStartWaAgenda * 31;

        int importantAnnouncementHash = Boolean.hashCode(this.showImportantAnnouncement);
        int afterShowSurvey = ((beforeImportantAnnouncement + importantAnnouncementHash) * 31) + Boolean.hashCode(this.showSurvey);

        int beforeShowPaymentFlow = afterShowSurvey * 31;
        int showPaymentFlowHash = Boolean.hashCode(this.showPaymentFlow);
        int afterStripePaymentFlow = ((beforeShowPaymentFlow + showPaymentFlowHash) * 31) + Boolean.hashCode(this.showStripePaymentFlow);

        int beforeShowLinkAccount = afterStripePaymentFlow * 31;
        int showLinkAccountHash = Boolean.hashCode(this.showLinkAccount);
        int afterCode = ((beforeShowLinkAccount + showLinkAccountHash) * 31) + this.code.hashCode();
        // The last five object and int fields are folded inline, but still in declaration order.
        // Reordering these terms changes every hash value.
        int afterCodeError = (((((((((afterCode * 31) + this.publishableKey.hashCode()) * 31) + this.customer.hashCode()) * 31) + this.paymentIntentClientSecret.hashCode()) * 31) + this.ephemeralKey.hashCode()) * 31) + Integer.hashCode(this.codeError);
        return (afterCodeError * 31) + Boolean.hashCode(this.updateCode);
    }

    public final int getCodeError() {
        return this.codeError;
    }

    public final List getContacts() {
        return this.contacts;
    }

    public final boolean getDisplayError() {
        return this.displayError;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final boolean getInitialSetup() {
        return this.initialSetup;
    }

    public final long getLastOptimized() {
        return this.lastOptimized;
    }

    public final String getName() {
        return this.name;
    }

    public final int getNextStep() {
        return this.nextStep;
    }

    public final String getNumber() {
        return this.number;
    }

    public final boolean getShowImportantAnnouncement() {
        return this.showImportantAnnouncement;
    }

    public final boolean getShowLinkAccount() {
        return this.showLinkAccount;
    }

    public final boolean getShowOnboarding() {
        return this.showOnboarding;
    }

    public final boolean getShowPaymentFlow() {
        return this.showPaymentFlow;
    }

    public final boolean getShowSurvey() {
        return this.showSurvey;
    }

    /**
     * Prints every field, including authorizationToken, code, customer, paymentIntentClientSecret
     * and ephemeralKey, so any log that includes this string also contains those values.
     */
    @Override
    public String toString() {
        int nextStep = this.nextStep;
        boolean canAddNumber = this.canAddNumber;
        String number = this.number;
        String name = this.name;
        Throwable error = this.error;
        List contacts = this.contacts;
        String authorizationToken = this.authorizationToken;
        int userNumberId = this.userNumberId;
        String announcementLink = this.announcementLink;
        String announcementMessage = this.announcementMessage;
        String adviceHtml = this.adviceHtml;
        boolean isOptimizationAvailable = this.isOptimizationAvailable;
        long lastOptimized = this.lastOptimized;
        boolean displayError = this.displayError;
        boolean initialSetup = this.initialSetup;
        boolean showOnboarding = this.showOnboarding;
        boolean startWaAgenda = this.startWaAgenda;
        boolean showImportantAnnouncement = this.showImportantAnnouncement;
        boolean showSurvey = this.showSurvey;
        boolean showPaymentFlow = this.showPaymentFlow;
        boolean showStripePaymentFlow = this.showStripePaymentFlow;
        boolean showLinkAccount = this.showLinkAccount;
        String code = this.code;
        String publishableKey = this.publishableKey;
        String customer = this.customer;
        String paymentIntentClientSecret = this.paymentIntentClientSecret;
        String ephemeralKey = this.ephemeralKey;
        int codeError = this.codeError;
        boolean updateCode = this.updateCode;
        StringBuilder sb = new StringBuilder();
        // Builds the string in four appends of roughly equal size. Field order matches the
        // declaration order.
        sb.append("MyNumbersUiState(nextStep=").append(nextStep).append(", canAddNumber=").append(canAddNumber).append(", number=").append(number).append(", name=").append(name).append(", error=").append(error).append(", contacts=").append(contacts).append(", authorizationToken=").append(authorizationToken).append(", userNumberId=").append(userNumberId).append(", announcementLink=").append(announcementLink).append(", announcementMessage=").append(announcementMessage).append(", adviceHtml=").append(adviceHtml);
        sb.append(", isOptimizationAvailable=").append(isOptimizationAvailable).append(", lastOptimized=").append(lastOptimized).append(", displayError=").append(displayError).append(", initialSetup=").append(initialSetup).append(", showOnboarding=").append(showOnboarding).append(", startWaAgenda=").append(startWaAgenda).append(", showImportantAnnouncement=").append(showImportantAnnouncement).append(", showSurvey=").append(showSurvey);
        sb.append(", showPaymentFlow=").append(showPaymentFlow).append(", showStripePaymentFlow=").append(showStripePaymentFlow).append(", showLinkAccount=").append(showLinkAccount).append(", code=").append(code).append(", publishableKey=").append(publishableKey).append(", customer=").append(customer).append(", paymentIntentClientSecret=").append(paymentIntentClientSecret).append(", ephemeralKey=").append(ephemeralKey).append(", codeError=").append(codeError);
        sb.append(", updateCode=").append(updateCode).append(")");
        return sb.toString();
    }

    public final boolean getStartWaAgenda() {
        return this.startWaAgenda;
    }

    public final boolean getUpdateCode() {
        return this.updateCode;
    }

    public final int getUserNumberId() {
        return this.userNumberId;
    }

    public final boolean isOptimizationAvailable() {
        return this.isOptimizationAvailable;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public MyNumbersUiState(int nextStep, boolean canAddNumber, String number, String name, Throwable error, List contacts, String authorizationToken, int userNumberId, String announcementLink, String announcementMessage, String adviceHtml, boolean isOptimizationAvailable, long lastOptimized, boolean displayError, boolean initialSetup, boolean showOnboarding, boolean startWaAgenda, boolean showImportantAnnouncement, boolean showSurvey, boolean showPaymentFlow, boolean showStripePaymentFlow, boolean showLinkAccount, String code, String publishableKey, String customer, String paymentIntentClientSecret, String ephemeralKey, int codeError, boolean updateCode, int mask, yf marker) {
        // The defaults are 0, false, "" or null, following the nullability split. Non-null strings
        // default to "" and nullable ones default to null, so the main constructor's checks still
        // pass. The contacts default is a new ArrayList on every call, so two defaulted states
        // never share one list. For example, mask 36 (bits 2 and 5) gives number "" and an empty
        // contacts list, and keeps every other argument.
        this(((mask & 1) != 0 ? 0 : nextStep), ((mask & 2) != 0 ? false : canAddNumber), ((mask & 4) != 0 ? "" : number), ((mask & 8) != 0 ? "" : name), ((mask & 16) != 0 ? null : error), ((mask & 32) != 0 ? new ArrayList() : contacts), ((mask & 64) != 0 ? null : authorizationToken), ((mask & 128) != 0 ? 0 : userNumberId), ((mask & 256) != 0 ? null : announcementLink), ((mask & 512) != 0 ? null : announcementMessage), ((mask & 1024) != 0 ? "" : adviceHtml), ((mask & 2048) != 0 ? false : isOptimizationAvailable), ((mask & 4096) != 0 ? 0L : lastOptimized), ((mask & 8192) != 0 ? false : displayError), ((mask & 16384) != 0 ? false : initialSetup), ((mask & 32768) != 0 ? false : showOnboarding), ((mask & 65536) != 0 ? false : startWaAgenda), ((mask & 131072) != 0 ? false : showImportantAnnouncement), ((mask & 262144) != 0 ? false : showSurvey), ((mask & 524288) != 0 ? false : showPaymentFlow), ((mask & 1048576) != 0 ? false : showStripePaymentFlow), ((mask & 2097152) != 0 ? false : showLinkAccount), ((mask & 4194304) != 0 ? "" : code), ((mask & 8388608) != 0 ? "" : publishableKey), ((mask & 16777216) != 0 ? "" : customer), ((mask & 33554432) != 0 ? "" : paymentIntentClientSecret), ((mask & 67108864) != 0 ? "" : ephemeralKey), ((mask & 134217728) != 0 ? 0 : codeError), ((mask & 268435456) != 0 ? false : updateCode));
    }
}
