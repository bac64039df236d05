package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DrawerScreensTest.await;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.zenredex.R;
import com.zenredex.mynumbers.MyNumbersActivity;
import com.zenredex.screens.AccountRecoveryActivity;
import com.zenredex.screens.ChangePasswordActivity;
import com.zenredex.terms.TermsAndConditionsActivity;
import com.zenredex.welcome.WelcomeActivity;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenredex.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStandIn;
import stubs.backend.TestBackend;

/** Account recovery (J5), change password by hash (J6) and terms (J7) against the stand-in. */
@RunWith(AppTestRunner.class)
public class AccountScreensTest {
    /**
     * Terms are not agreed yet, and the reset hash is the one that the change-password link
     * carries.
     */
    private static final String USER = "{\"users\": [{\"id\": 1, \"email\": \"ana@example.com\", \"password\": \"old\", \"token\": \"t1\","
            + " \"role\": 1, \"time_zone\": \"UTC\", \"terms_agreed\": false, \"reset_hash\": \"h1\"}], \"terms_html\": \"<p>Terms</p>\"}";

    /**
     * Removes the next started intent and gives its class name, or null when none is waiting.
     */
    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Depth-first search of the view tree for an exact text. It is used where a message is shown
     * in a view instead of a toast.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void recoveryChecksTheFieldAndAnswersEachOutcome() throws Exception {
        String address = TestBackend.restart(USER);
        Activity recovery = Robolectric.buildActivity(AccountRecoveryActivity.class).setup().get();
        EditText input = recovery.findViewById(R.id.input);
        recovery.findViewById(R.id.reset_button).performClick();
        // The empty-field check answers at once, so no wait is needed.
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());

        input.setText("nobody@example.com");
        recovery.findViewById(R.id.reset_button).performClick();
        await(() -> "There is no user with this e-mail".equals(ShadowToast.getTextOfLatestToast()));

        input.setText("ana@example.com");
        recovery.findViewById(R.id.reset_button).performClick();
        await(() -> ChangePasswordActivity.class.getName().equals(nextActivity(recovery)));

        BackendStandIn.stop(URI.create(address).getPort());
        recovery.findViewById(R.id.reset_button).performClick();
        await(() -> shows(recovery.getWindow().getDecorView(), "The password could not be reset (error 0)"));
    }

    @Test
    public void changePasswordTakesTheHashFromTheLinkChecksAndChanges() throws Exception {
        String address = TestBackend.restart(USER);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/change_password?hash=h1"));
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class, link).setup().get();
        // The hash comes from the link's query parameter.
        assertEquals("h1", ((EditText) change.findViewById(R.id.hash_input)).getText().toString());
        change.findViewById(R.id.change_password_button).performClick();
        // The empty check comes before the mismatch check.
        assertEquals("Please enter a password", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.passwordInput)).setText("new1");
        ((EditText) change.findViewById(R.id.confirmPasswordInput)).setText("new2");
        change.findViewById(R.id.change_password_button).performClick();
        assertEquals(change.getString(ConstantsAccessor.passwordMismatchMessage()), ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.confirmPasswordInput)).setText("new1");
        change.findViewById(R.id.change_password_button).performClick();
        await(() -> WelcomeActivity.class.getName().equals(nextActivity(change)));
        HttpURLConnection login = (HttpURLConnection) new URL(address + "/api/v1/login").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write("email=ana%40example.com&password=new1".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, login.getResponseCode());
    }

    @Test
    public void termsShowsThePageButtonsWithoutDrawerAndRecordsTheAgreement() throws Exception {
        String address = TestBackend.restart(USER);
        // Accepting needs a stored user to record the agreement.
        DrawerScreensTest.logIn(1, "t1", "ana@example.com", 1, null);
        Intent intent = new Intent().putExtra("terms_and_conditions_buttons", true).putExtra("tc_no_navigation_drawer", true);
        Activity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
        // Only the path is fixed. The lang value follows the locale.
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith(address + "/api/v1/terms_mobile?lang="));
        assertEquals(View.VISIBLE, terms.findViewById(R.id.accept_button).getVisibility());
        // The tc_no_navigation_drawer extra keeps the drawer locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, ((DrawerLayout) terms.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START));

        // Decline starts the welcome screen. This screen stays open, so accept can still be
        // clicked.
        terms.findViewById(R.id.decline_button).performClick();
        assertEquals(WelcomeActivity.class.getName(), nextActivity(terms));
        terms.findViewById(R.id.accept_button).performClick();
        await(() -> MyNumbersActivity.class.getName().equals(nextActivity(terms)));
        // The stored user now has the agreement, even though the data started with false.
        assertTrue(DrawerScreensTest.storedUser().getTermsAgreed());
    }
}
