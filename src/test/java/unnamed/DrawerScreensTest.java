package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.briderix.database_and_network.DatabaseIntializer;
import com.briderix.database_and_network.data.RoomInitialConfiguration;
import com.briderix.database_and_network.data.RoomNotificationSetting;
import com.briderix.database_and_network.data.RoomUser;
import com.zenredex.R;
import com.zenredex.administrator.AdministratorActivity;
import com.zenredex.screens.FaqActivity;
import com.zenredex.screens.SystemStatusActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenredex.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendStandIn;
import stubs.backend.TestBackend;

/** The drawer (J8), FAQ (J16), system status (J17) and administrator (J15) against the stand-in. */
@RunWith(AppTestRunner.class)
public class DrawerScreensTest {
    /**
     * Role 1 and role 2 users. Only role 2 gets the Administrator item.
     */
    static final String USERS = "\"users\": [{\"id\": 1, \"email\": \"ana@example.com\", \"password\": \"p1\", \"token\": \"t1\", \"role\": 1,"
            + " \"time_zone\": \"UTC\", \"terms_agreed\": true}, {\"id\": 2, \"email\": \"boss@example.com\", \"password\": \"p2\","
            + " \"token\": \"t2\", \"role\": 2, \"time_zone\": \"UTC\", \"terms_agreed\": true}]";

    /**
     * Unlike the welcome tests' helper, the condition is read right after each idle and is not
     * checked again after the final idle.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        boolean met = false;
        for (int i = 0; i < 200 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            met = done.getAsBoolean();
            Thread.sleep(met ? 0 : 25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(met);
    }

    /** Stores the logged-in user (and an update link) the way the login leaves them. */
    static void logIn(int id, String token, String email, int role, String updateLink) throws Exception {
        // deleteAll first, so getUser returns only this user when a test logs in twice. The get()
        // call waits for the inserts.
        Executors.newSingleThreadExecutor().submit(() -> {
            DatabaseIntializer.db.userDao().deleteAll();
            DatabaseIntializer.db.userDao().insert(new RoomUser(id, token, email, "UTC", true, role, 650));
            DatabaseIntializer.db.initialConfigurationDao().insert(
                    new RoomInitialConfiguration(1, updateLink, "help@example.com", null, null, null, null, null, false));
            // This setting appears as the last line of the support mail.
            DatabaseIntializer.db.notificationSettingDao().insert(new RoomNotificationSetting("40712345678", true, false, 0));
        }).get();
    }

    static RoomUser storedUser() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> DatabaseIntializer.db.userDao().getUser()).get();
    }

    /**
     * Binds each position into a fresh holder, so no layout is needed. "*" marks the item that is
     * selected for the current screen.
     */
    private static List<String> drawerTitles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.drawer_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            DrawerItemHolder holder = (DrawerItemHolder) list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            titles.add(holder.getTitleView().getText().toString() + (holder.itemView.isSelected() ? "*" : ""));
        }
        return titles;
    }

    public static void clickDrawerItem(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.drawer_list);
        // Without measure and layout the list has no child rows. 4000 px tall leaves room for
        // every item.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.drawer_item_title)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    @Test
    public void drawerListsItemsByRoleAndUpdateLinkAndHighlightsTheScreen() throws Exception {
        TestBackend.restart("{" + USERS + "}");
        logIn(1, "t1", "ana@example.com", 1, null);
        Activity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        await(() -> "ana@example.com".equals(((TextView) faq.findViewById(R.id.user_name_text)).getText().toString()));
        List<String> titles = drawerTitles(faq);
        // Nine items for role 1 without a link. Administrator and the update item make 9 + 2 = 11.
        assertEquals(9, titles.size());
        assertTrue(titles.contains("FAQ*"));
        assertFalse(titles.contains("Administrator") || titles.contains("Update the app"));

        logIn(2, "t2", "boss@example.com", 2, "https://example.com/update");
        Activity status = Robolectric.buildActivity(SystemStatusActivity.class).setup().get();
        await(() -> drawerTitles(status).size() == 11);
        assertTrue(drawerTitles(status).containsAll(List.of("Administrator", "Update the app", "System status*")));
    }

    @Test
    public void drawerOpensScreensSupportMailAndLogsOutThroughTheBackend() throws Exception {
        String address = TestBackend.restart("{" + USERS + "}");
        logIn(1, "t1", "ana@example.com", 1, null);
        Activity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        await(() -> ((TextView) faq.findViewById(R.id.user_name_text)).length() > 0);
        clickDrawerItem(faq, "System status");
        // The click starts the screen synchronously, so no wait is needed.
        assertEquals(SystemStatusActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());

        clickDrawerItem(faq, "Support");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(faq).getNextStartedActivity();
        // The mail intent sits inside the chooser's EXTRA_INTENT.
        Uri mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertTrue(mail.toString().startsWith("mailto:help@example.com?subject="));
        // The mailto URI is percent-encoded, so it is decoded before matching the body lines.
        assertTrue(Uri.decode(mail.toString()).contains("Username: ana@example.com\n"));
        assertTrue(Uri.decode(mail.toString()).endsWith("40712345678: ON: true OFF: false\n"));

        clickDrawerItem(faq, "Logout");
        await(faq::isFinishing);
        assertNull(storedUser());
        HttpURLConnection old = (HttpURLConnection) new URL(address + "/api/v1/get_user_numbers?app_version=650").openConnection();
        old.setRequestProperty("Authorization", "t1");
        assertEquals(401, old.getResponseCode());
    }

    @Test
    public void faqLoadsTheStandInsPage() throws Exception {
        String address = TestBackend.restart("{\"faq_html\": \"<p>Questions</p>\", " + USERS + "}");
        logIn(1, "t1", "ana@example.com", 1, null);
        WebView web = Robolectric.buildActivity(FaqActivity.class).setup().get().findViewById(R.id.faq_web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // lang follows the default locale.
        assertEquals(address + "/api/v1/faq_mobile?lang=" + Locale.getDefault().getLanguage(), url);
        assertEquals("<p>Questions</p>", new String(new URL(url).openStream().readAllBytes()));
    }

    @Test
    public void systemStatusListsNewsShowsEmptyTextAndRetriesAfterAnError() throws Exception {
        String address = TestBackend.restart("{\"news\": [{\"lang\": \"en\", \"date\": \"2026-12-01 09:00\", \"title\": \"Old\"},"
                + " {\"lang\": \"en\", \"date\": \"2026-12-10 18:30\", \"title\": \"New\"}], " + USERS + "}");
        logIn(1, "t1", "ana@example.com", 1, null);
        Activity status = Robolectric.buildActivity(SystemStatusActivity.class).setup().get();
        RecyclerView news = status.findViewById(R.id.news_recycler_view);
        // The entry with the later date is listed first, though it comes second in the data.
        await(() -> news.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder first = news.getAdapter().createViewHolder(news, 0);
        news.getAdapter().bindViewHolder(first, 0);
        assertEquals("New", ((TextView) first.itemView.findViewById(R.id.news_title)).getText().toString());

        BackendStandIn.stop(java.net.URI.create(address).getPort());
        Activity failing = Robolectric.buildActivity(SystemStatusActivity.class).setup().get();
        await(() -> failing.findViewById(R.id.news_error_slate).getVisibility() == View.VISIBLE);
        assertEquals("Server error, please try again", ((TextView) failing.findViewById(R.id.news_error_text)).getText().toString());
        TestBackend.restart("{" + USERS + "}");
        failing.findViewById(R.id.news_retry_button).performClick();
        await(() -> failing.findViewById(R.id.news_empty_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failing.findViewById(R.id.news_error_slate).getVisibility());
    }

    @Test
    public void administratorShowsTheStatusAndRefreshes() throws Exception {
        TestBackend.restart("{\"status\": {\"enabled\": true, \"last_updated\": \"2026-12-12T10:00:00Z\"}, " + USERS + "}");
        logIn(2, "t2", "boss@example.com", 2, null);
        Activity admin = Robolectric.buildActivity(AdministratorActivity.class).setup().get();
        Switch status = admin.findViewById(R.id.administrator_status_switch);
        TextView updated = admin.findViewById(R.id.administrator_last_updated_textview);
        // Built with the app's pattern in the JVM default zone rather than hard-coded, so it holds
        // in any zone.
        String expected = new SimpleDateFormat("dd-MM-yyyy' 'HH:mm:ss", Locale.US).format(java.util.Date.from(java.time.Instant.parse("2026-12-12T10:00:00Z")));
        await(() -> expected.equals(updated.getText().toString()));
        assertTrue(status.isChecked());

        // The new data turns the switch off, and only the refresh picks it up.
        TestBackend.restart("{\"status\": {\"enabled\": false, \"last_updated\": \"2026-12-12T11:00:00Z\"}, " + USERS + "}");
        admin.findViewById(R.id.administrator_refresh_button).performClick();
        await(() -> !status.isChecked());
    }
}
