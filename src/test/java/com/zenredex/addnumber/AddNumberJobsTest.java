package com.zenredex.addnumber;

import static com.zenredex.welcome.WelcomeJobsTest.await;
import static com.zenredex.welcome.WelcomeJobsTest.awaitStarted;
import static com.zenredex.welcome.WelcomeJobsTest.awaitToast;
import static com.zenredex.welcome.WelcomeJobsTest.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.briderix.database_and_network.DatabaseIntializer;
import com.briderix.database_and_network.data.RoomUser;
import com.briderix.database_and_network.rxcalls.RxRealDataService;
import com.zenredex.R;
import com.zenredex.addaccount.AddAccountActivity;
import com.zenredex.mynumbers.MyNumbersActivity;
import com.zenredex.phonefield.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenredex.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.TestBackend;

/** J10 add number and J11 add account against the stand-in, with a user stored as the app stores it. */
@RunWith(AppTestRunner.class)
public class AddNumberJobsTest {
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        TestBackend.restart("{\"users\": [{\"id\": 1, \"email\": \"ana@example.com\", \"password\": \"secret1\", \"token\": \"t1\","
                + " \"time_zone\": \"UTC\", \"terms_agreed\": true, \"numbers\": [{\"id\": 11, \"phone\": \"40712345678\"}]},"
                + " {\"id\": 4, \"token\": \"t4\", \"time_zone\": \"UTC\", \"temporary\": true}]}");
    }

    /**
     * Stored on a background thread because Room refuses the main thread. Reusing an id replaces
     * the stored user.
     */
    private void storeUser(int id, String token, String email) throws Exception {
        inBackground(() -> {
            DatabaseIntializer.db.userDao().insert(new RoomUser(id, token, email, "UTC", true, 1, 650));
            return null;
        });
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper lets the field's watcher run before the next read.
     */
    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String number, int button) {
        type(R.id.phoneNumberField, number);
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watcherTurns00IntoPlusSelectsTheCountryAndMirrorsTheRest() {
        screen = Robolectric.buildActivity(AddNumberActivity.class).setup().get();
        Spinner countries = screen.findViewById(R.id.countrySpinner);
        // A leading 00 becomes +, the country is picked from the code, and the national part is
        // mirrored on its own.
        type(R.id.phoneNumberField, "0049301");
        assertEquals("+49301", text(R.id.phoneNumberField));
        assertEquals("DE", ((Country) countries.getSelectedItem()).getIsoCode());
        assertEquals("+49", text(R.id.countryCodeView));
        assertEquals("301", text(R.id.countryCodeInput));
        // With no complete country code the mirror stays empty.
        type(R.id.phoneNumberField, "+4");
        assertEquals("", text(R.id.countryCodeInput));
        // A national number loses its leading 0 in the mirror.
        type(R.id.phoneNumberField, "07700");
        assertEquals("7700", text(R.id.countryCodeInput));
        type(R.id.phoneNumberField, "7700");
        assertEquals("7700", text(R.id.countryCodeInput));
        type(R.id.phoneNumberField, "+44");
        assertEquals("", text(R.id.countryCodeInput));
        assertEquals("+44", text(R.id.countryCodeView));
    }

    @Test
    public void addNumberSucceedsOrReportsDuplicateMalformedRefusedAndOffline() throws Exception {
        storeUser(1, "t1", "ana@example.com");
        screen = Robolectric.buildActivity(AddNumberActivity.class).setup().get();
        submit("0049301234567", R.id.submitButton);
        // The first number after 11 gets id 12, which is passed on as number_added.
        assertEquals(12, awaitStarted(screen, MyNumbersActivity.class).getIntExtra("number_added", 0));
        // The same number written with + instead of 00 counts as a duplicate.
        submit("+49301234567", R.id.submitButton);
        awaitToast(R.string.add_number_conflict);
        // A malformed number shows a dialog and leaves the button enabled.
        submit("+4912", R.id.submitButton);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(true, screen.findViewById(R.id.submitButton).isEnabled());
        storeUser(1, "revoked", "ana@example.com");
        submit("+40722000111", R.id.submitButton);
        awaitToast(R.string.add_number_error);
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the no-network message comes instead of a request.
        shadowOf(cm).setActiveNetworkInfo(null);
        submit("+40722000111", R.id.submitButton);
        awaitToast(R.string.no_network);
        assertEquals(true, screen.findViewById(R.id.submitButton).isEnabled());
    }

    @Test
    public void addAccountChecksInOrderThenStoresEmailAndPassword() throws Exception {
        storeUser(4, "t4", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class).putExtra("auth_token", "t4");
        screen = Robolectric.buildActivity(AddAccountActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.logoutButton).getVisibility());
        // Each fill fixes exactly the previous error, so the five messages must appear in this
        // order.
        int[] order = {R.string.register_email_required, R.string.register_password_required, R.string.register_confirm_required,
                R.string.register_invalid_email, R.string.register_password_mismatch};
        String[][] fill = {{"", "", ""}, {"x", "", ""}, {"x", "pw", ""}, {"x", "pw", "pv"}, {"tom@example.com", "pw", "pv"}};
        for (int i = 0; i < order.length; i++) {
            type(R.id.emailInput, fill[i][0]);
            type(R.id.passwordInput, fill[i][1]);
            type(R.id.confirmPasswordInput, fill[i][2]);
            screen.findViewById(R.id.addAccountButton).performClick();
            awaitToast(order[i]);
        }
        // Only the confirmation changes, so it now matches the password.
        type(R.id.confirmPasswordInput, "pw");
        screen.findViewById(R.id.addAccountButton).performClick();
        awaitStarted(screen, MyNumbersActivity.class);
        // The new email and password log in to the temporary user's own token, so the account was
        // attached to that user rather than created anew.
        assertEquals("t4", new RxRealDataService().serviceLogin("tom@example.com", "pw").toBlocking().single().getAuthorizationToken());
        assertEquals("tom@example.com", inBackground(() -> DatabaseIntializer.db.userDao().getUser()).getUsername());
    }

    @Test
    public void logoutModeShowsTheLogoutButtonWhichLogsOut() throws Exception {
        storeUser(4, "t4", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class)
                .putExtra("auth_token", "t4").putExtra("is_logout", true);
        screen = Robolectric.buildActivity(AddAccountActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.logoutButton).getVisibility());
        screen.findViewById(R.id.logoutButton).performClick();
        // The condition can't throw a checked exception, so an exception from the background read
        // is rethrown unchecked.
        await(() -> {
            try {
                return inBackground(() -> DatabaseIntializer.db.userDao().getUser()) == null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertNull(inBackground(() -> DatabaseIntializer.db.userDao().getUser()));
    }
}
