package com.zenredex.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.briderix.database_and_network.DatabaseIntializer;
import com.briderix.database_and_network.data.RoomUser;
import com.briderix.database_and_network.rxcalls.RxRealDataService;
import com.zenredex.R;
import com.zenredex.mynumbers.MyNumbersActivity;
import com.zenredex.register.RegisterActivity;
import com.zenredex.register.RegisterFragment;
import com.zenredex.screens.AccountRecoveryActivity;
import com.zenredex.terms.TermsAndConditionsActivity;

import java.net.URI;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.zenredex.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStandIn;
import stubs.backend.TestBackend;
import unnamed.NotificationUtils;

/** J2 welcome, J3 register, J4 login: from the launcher against the stand-in. */
@RunWith(AppTestRunner.class)
public class WelcomeJobsTest {
    /**
     * A JSON fragment without braces, so tests can splice it beside other keys. User 3 has no
     * terms_agreed, and the login test expects that account to land on the terms screen.
     */
    static final String USERS = "\"users\": [{\"id\": 1, \"email\": \"ana@example.com\", \"password\": \"secret1\", \"token\": \"t1\","
            + " \"time_zone\": \"UTC\", \"terms_agreed\": true}, {\"id\": 3, \"email\": \"new@example.com\", \"password\": \"secret3\","
            + " \"token\": \"t3\", \"time_zone\": \"UTC\"}]";
    private Activity welcome;

    @Before
    public void setUp() throws Exception {
        // The device zone differs from the users' "UTC", so the assertions can tell that new
        // accounts take the device zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        TestBackend.restart("{" + USERS + "}");
    }

    /**
     * Idles the main looper between polls so posted results get delivered. That is at most 200 ×
     * 25 ms, about 5 s, and the condition is checked once more after a final idle.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs the database call off the test thread and blocks for its result. A failure inside comes
     * back as an ExecutionException.
     */
    public static <T> T inBackground(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * getNextStartedActivity removes each intent it returns. Intents for other screens that were
     * started before the match are dropped.
     */
    public static Intent awaitStarted(Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    public static void awaitToast(int text) throws InterruptedException {
        await(() -> ShadowToast.showedToast(org.robolectric.RuntimeEnvironment.getApplication().getString(text)));
        // Clears toast history, so a later wait for the same text needs a new toast.
        ShadowToast.reset();
    }

    /** Opens My numbers as the started intent asks, until it shows the new user's empty list. */
    private static void reachMyNumbers(Intent intent) throws InterruptedException {
        Activity numbers = Robolectric.buildActivity(MyNumbersActivity.class, intent).setup().get();
        // The empty state only shows once the new user's list has loaded.
        await(() -> numbers.findViewById(R.id.empty_state_view).isShown());
    }

    private void startWelcome() throws InterruptedException {
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Either view showing means the welcome data has arrived.
        await(() -> welcome.findViewById(R.id.welcome_buttons).getVisibility() == View.VISIBLE
                || welcome.findViewById(R.id.welcome_label).getVisibility() == View.VISIBLE);
    }

    private void click(int id) {
        welcome.findViewById(id).performClick();
        // Idles so work posted by the click handler runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) welcome.findViewById(id)).setText(text);
    }

    @Test
    public void welcomeShowsMessageAndNoAccountCreatesTemporaryUserOfTheZone() throws Exception {
        TestBackend.restart("{\"welcome_messages\": {\"en\": [\"<b>Hello</b> there\"]}, " + USERS + "}");
        startWelcome();
        // The HTML tags are stripped: "<b>Hello</b> there" shows as "Hello there".
        assertEquals("Hello there", ((TextView) welcome.findViewById(R.id.welcome_label_text)).getText().toString());
        click(R.id.welcome_button);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_buttons).getVisibility());
        // The no-account path creates a temporary user.
        click(R.id.welcome_button_2);
        reachMyNumbers(awaitStarted(welcome, MyNumbersActivity.class));
        RoomUser user = inBackground(() -> DatabaseIntializer.db.userDao().getUser());
        assertEquals("Europe/Berlin", user.getTimezone());
        assertTrue(user.getUsername() != null && NotificationUtils.INSTANCE.isTemporaryUser(user.getUsername()));
    }

    @Test
    public void welcomeErrorSlateRetriesAndStoredUserGoesOn() throws Exception {
        String address = System.getProperty("zenredex.server");
        BackendStandIn.stop(URI.create(address).getPort());
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(() -> welcome.findViewById(R.id.welcome_errorSlate).getVisibility() == View.VISIBLE);
        TestBackend.restart("{" + USERS + "}");
        click(R.id.welcome_errorRetry);
        await(() -> welcome.findViewById(R.id.welcome_buttons).getVisibility() == View.VISIBLE);

        inBackground(() -> {
            // With a stored user, a fresh welcome screen skips its buttons and goes on to My
            // numbers.
            DatabaseIntializer.db.userDao().insert(new RoomUser(1, "t1", "ana@example.com", "UTC", true, 1, 650));
            return null;
        });
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        awaitStarted(again, MyNumbersActivity.class);
    }

    @Test
    public void registerStaysShownWhenTheScreenIsRecreated() throws Exception {
        ActivityController<WelcomeActivity> screen = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome = screen.get();
        await(() -> welcome.findViewById(R.id.welcome_buttons).getVisibility() == View.VISIBLE);
        click(R.id.welcome_register);
        // The controller is kept so the same activity can be recreated. The fragment manager
        // restores the form.
        WelcomeActivity again = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RegisterFragment);
    }

    @Test
    public void registerChecksFieldsInOrderThenCreatesTheAccount() throws Exception {
        startWelcome();
        click(R.id.welcome_register);
        Spinner countries = welcome.findViewById(R.id.countrySpinner);
        // The spinner preselects the entry for the device zone.
        assertTrue(countries.getSelectedItem().toString().contains("Europe/Berlin"));
        // Each row of fill passes the checks before its own and fails exactly that check. For
        // example, {"x", "pw", "pv"} has every field and fails the e-mail format before the
        // mismatch is checked.
        int[] order = {R.string.register_email_required, R.string.register_password_required, R.string.register_confirm_required,
                R.string.register_invalid_email, R.string.register_password_mismatch, R.string.register_terms_unchecked};
        String[][] fill = {{"", "", ""}, {"x", "", ""}, {"x", "pw", ""}, {"x", "pw", "pv"}, {"eva@example.com", "pw", "pv"}, {"eva@example.com", "pw", "pw"}};
        for (int i = 0; i < order.length; i++) {
            type(R.id.emailInput, fill[i][0]);
            type(R.id.passwordInput, fill[i][1]);
            type(R.id.confirmPasswordInput, fill[i][2]);
            click(R.id.registerButton);
            awaitToast(order[i]);
        }
        ((CheckBox) welcome.findViewById(R.id.termsCheckBox)).setChecked(true);
        click(R.id.registerButton);
        reachMyNumbers(awaitStarted(welcome, MyNumbersActivity.class));
        awaitToast(R.string.register_success);
        // Logging in through the service confirms that the account exists and kept the device
        // zone.
        RoomUser created = new RxRealDataService().serviceLogin("eva@example.com", "pw").toBlocking().single();
        assertEquals("Europe/Berlin", created.getTimezone());

        click(R.id.registerButton);
        awaitToast(R.string.register_error);
        BackendStandIn.stop(URI.create(System.getProperty("zenredex.server")).getPort());
        click(R.id.registerButton);
        awaitToast(R.string.register_server_error);

        // RegisterActivity hosts the same form in its own container.
        Activity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertNotNull(form.findViewById(R.id.registerFragmentContainer).findViewById(R.id.emailInput));
    }

    @Test
    public void loginChecksThenRoutesByTermsAndCancelAndRecoverWork() throws Exception {
        startWelcome();
        click(R.id.welcome_login);
        // Login has only three checks: both fields required, then the e-mail format.
        int[] order = {R.string.register_email_required, R.string.register_password_required, R.string.register_invalid_email};
        String[][] fill = {{"", ""}, {"x", ""}, {"x", "pw"}};
        for (int i = 0; i < order.length; i++) {
            type(R.id.email, fill[i][0]);
            type(R.id.password, fill[i][1]);
            click(R.id.loginButton);
            awaitToast(order[i]);
        }
        type(R.id.email, "ana@example.com");
        type(R.id.password, "wrong");
        click(R.id.loginButton);
        awaitToast(R.string.login_error);
        // The capital letter differs from the stored address, yet this login still has to reach
        // the terms screen.
        type(R.id.email, "New@example.com");
        type(R.id.password, "secret3");
        click(R.id.loginButton);
        assertTrue(awaitStarted(welcome, TermsAndConditionsActivity.class).getBooleanExtra("terms_and_conditions_buttons", false));
        // Started screens are only recorded, so the login form is still here for the next login.
        type(R.id.email, "ana@example.com");
        type(R.id.password, "secret1");
        click(R.id.loginButton);
        reachMyNumbers(awaitStarted(welcome, MyNumbersActivity.class));

        click(R.id.recoverButton);
        awaitStarted(welcome, AccountRecoveryActivity.class);
        click(R.id.cancelButton);
        // Cancel leaves the login form and brings back the welcome buttons.
        await(() -> welcome.findViewById(R.id.loginButton) == null && welcome.findViewById(R.id.welcome_register) != null);
    }
}
