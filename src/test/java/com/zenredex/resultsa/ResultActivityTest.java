package com.zenredex.resultsa;

import static com.zenredex.welcome.WelcomeJobsTest.await;
import static com.zenredex.welcome.WelcomeJobsTest.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briderix.database_and_network.DatabaseIntializer;
import com.briderix.database_and_network.data.RoomInitialConfiguration;
import com.briderix.database_and_network.data.RoomUser;
import com.google.android.material.tabs.TabLayout;
import com.zenredex.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.zenredex.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.TestBackend;
import unnamed.PhoneVerifyFragment;
import unnamed.ResultsPageFragment;
import unnamed.TrackingInfoViewHolder;

/** J12 from the results screen of a stored user of the stand-in who tracks two numbers. */
@RunWith(AppTestRunner.class)
public class ResultActivityTest {
    private static final ZoneId TOKYO = ZoneId.of("Asia/Tokyo");
    /**
     * Days are counted in the user's zone, Tokyo, not the device's.
     */
    private static final LocalDate TODAY = LocalDate.now(TOKYO);

    /**
     * -1 keeps the rating popup away so it cannot cover the screen under test.
     */
    private static final String NO_POPUP = "{\"should_show_popup\": -1}";

    private ResultActivity activity;

    /**
     * The seed: number 11 online from..to yesterday and an hour later today (Tokyo times); number 12, expired,
     * still online since yesterday (a day ending online is not cached, so number 11's day keeps Room's one cache entry).
     */
    private static String seed(String from, String to, String popup) {
        // Number 11 gets yesterday's from..to and today's same period one hour later. E.g.
        // 08:00–08:45 yesterday, 09:00–09:45 today.
        return "{\"popup\": " + popup + ", \"users\": [{\"id\": 1, \"email\": \"ana@example.com\", \"password\": \"p\","
                + " \"token\": \"t1\", \"time_zone\": \"Asia/Tokyo\", \"terms_agreed\": true, \"linked\": false, \"numbers\": ["
                + "{\"id\": 11, \"sort_order\": 0, \"phone\": \"40712345678\", \"nickname\": \"Mihai\", \"expires\": \"2030-06-30T00:00:00Z\","
                + " \"entries\": [" + entry(TODAY.minusDays(1), from, true) + "," + entry(TODAY.minusDays(1), to, false)
                + "," + entry(TODAY, later(from), true) + "," + entry(TODAY, later(to), false) + "]},"
                + "{\"id\": 12, \"sort_order\": 1, \"phone\": \"40722000111\", \"expires\": \"2020-01-01T00:00:00Z\","
                + " \"entries\": [" + entry(TODAY.minusDays(1), from, true) + "]}]}]}";
    }

    private static String later(String time) {
        // E.g. "08:00" gives "09:00". LocalTime wraps, so "23:30" would give "00:30" on the same
        // day.
        return java.time.LocalTime.parse(time).plusHours(1).toString();
    }

    private static String entry(LocalDate day, String time, boolean online) {
        // Tokyo wall time turned into a UTC instant, e.g. 08:00 Tokyo is 23:00Z on the day before.
        return "{\"at\": \"" + day.atTime(java.time.LocalTime.parse(time)).atZone(TOKYO).toInstant() + "\", \"online\": " + online + "}";
    }

    @Before
    public void logIn() throws Exception {
        inBackground(() -> {
            DatabaseIntializer.db.userDao().insert(new RoomUser(1, "t1", "ana@example.com", "Asia/Tokyo", true, 1, 34));
            RoomInitialConfiguration configuration = new RoomInitialConfiguration();
            // Shown on the results screen as the announcement.
            configuration.setAnnouncementMessage("New prices");
            DatabaseIntializer.db.initialConfigurationDao().insert(configuration);
            return null;
        });
    }

    private void open(String seed) throws Exception {
        TestBackend.restart(seed);
        activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // Both numbers' tabs, plus rows on number 11's page, mean the first load is done.
        await(() -> ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount() == 2 && !rows(0).isEmpty());
    }

    private Fragment page(int position) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Several page fragments may exist; only the one for this position with a view counts.
            if (page instanceof ResultsPageFragment && page.requireArguments().getInt("position") == position && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    /** The rows of a number's page as "online-offline-duration". */
    private List<String> rows(int position) {
        List<String> rows = new ArrayList<>();
        if (page(position) != null) {
            RecyclerView list = page(position).getView().findViewById(R.id.tracking_list);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                TrackingInfoViewHolder holder = (TrackingInfoViewHolder) list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(holder, i);
                rows.add(holder.getOnlineView().getText() + "-" + holder.getOfflineView().getText() + "-" + holder.getDurationView().getText());
            }
        }
        return rows;
    }

    private String day() {
        return ((TextView) activity.findViewById(R.id.date_text)).getText().toString();
    }

    private void click(int id) {
        // Advances the main looper 3 s of fake time first, so anything the screen has scheduled
        // runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.findViewById(id).performClick();
    }

    @Test
    public void pagesListTheDaysPeriodsAndPastDaysComeFromRoom() throws Exception {
        open(seed("08:00", "08:45", NO_POPUP));
        assertEquals(TODAY.toString(), day());
        assertEquals(List.of("09:00:00-09:45:00-00:45:00"), rows(0));
        assertEquals("New prices", ((TextView) activity.findViewById(R.id.announcement_text)).getText().toString());

        click(R.id.previous_day_button);
        await(() -> TODAY.minusDays(1).toString().equals(day()));
        await(() -> rows(0).equals(List.of("08:00:00-08:45:00-00:45:00")));

        TestBackend.restart(seed("11:00", "11:05", NO_POPUP));
        click(R.id.next_day_button);
        await(() -> rows(0).equals(List.of("12:00:00-12:05:00-00:05:00")));
        // The next-day button does not go past today, so this click stays on today and the next
        // one returns to yesterday.
        click(R.id.next_day_button);
        click(R.id.previous_day_button);
        await(() -> rows(0).equals(List.of("08:00:00-08:45:00-00:45:00")));
        assertEquals(TODAY.minusDays(1).toString(), day());
        // Number 12's day ended online, so it was not cached and the stand-in is asked again.
        await(() -> rows(1).equals(List.of("11:00:00-Still online-Unknown")));
    }

    @Test
    public void pushResultOpensTheTabOfItsNumberLabelledWithOnePlus() throws Exception {
        TestBackend.restart(seed("08:00", "08:45", NO_POPUP));
        // A result notification opens the screen with this extra.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("intent_number", "40722000111");
        activity = Robolectric.buildActivity(ResultActivity.class, push).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() == 2 && tabs.getSelectedTabPosition() == 1);
        assertEquals("Mihai", tabs.getTabAt(0).getText().toString());
        // Number 12 has no nickname, so its tab shows the number with a plus.
        assertEquals("+40722000111", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void pickerSpansTwoMonthsToTodayAndAFutureDayIsEmpty() throws Exception {
        open(seed("08:00", "08:45", NO_POPUP));
        click(R.id.next_day_button);
        activity.findViewById(R.id.date_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's maximum is today's midnight in the device zone.
        assertEquals(TODAY.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), picker.getDatePicker().getMaxDate());
        Calendar twoMonthsBack = Calendar.getInstance();
        twoMonthsBack.add(Calendar.MONTH, -2);
        // The minimum is two months back, computed a moment apart, hence the one-minute tolerance.
        assertTrue(Math.abs(twoMonthsBack.getTimeInMillis() - picker.getDatePicker().getMinDate()) < 60_000);
        LocalDate yesterday = TODAY.minusDays(1);
        // DatePicker months are zero-based.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> yesterday.toString().equals(day()) && rows(0).equals(List.of("08:00:00-08:45:00-00:45:00")));
        // The picker opens again on the picked day.
        activity.findViewById(R.id.date_button).performClick();
        // Waits for a new dialog instance rather than the one already dismissed.
        await(() -> ShadowDialog.getLatestDialog() != picker);
        assertEquals(yesterday.getDayOfMonth(), ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getDayOfMonth());
        assertEquals(yesterday.toString(), day());

        // This broadcast can set a day the picker would refuse; that future day has no rows.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("Date_has_changed").putExtra("ResultDate", TODAY.plusDays(1).toString()));
        await(() -> rows(0).isEmpty());
        // A result for that future day reloads it, and Room keeps no entry for a day not yet over.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("result_from_server")
                .putExtra("ResultDate", TODAY.plusDays(1).toString()).putExtra("ResultPhoneNumber", "40712345678"));
        // Twice, to let the reload and any storing after it finish.
        settle();
        settle();
        // Cache entries are keyed by the day's midnight in the device zone.
        Date tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(TODAY.plusDays(1).toString());
        assertNull(inBackground(() -> DatabaseIntializer.db.cacheEntryDao().getCacheEntry(11, tomorrow)));
    }

    @Test
    public void timezoneOptionComesBackThroughTheSnackbarAndTheLinkButtonOpensLinking() throws Exception {
        open(seed("08:00", "08:45", NO_POPUP));
        activity.findViewById(R.id.timezone_icon).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.timezone_option).getVisibility());
        await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.timezone_option).getVisibility());
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("show_timezone_option", false));

        page(0).getView().findViewById(R.id.link_account_button).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.payment_fragment) instanceof PhoneVerifyFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.payment_fragment).getVisibility());
    }

    @Test
    public void ratingPopupFollowsItsConfiguration() throws Exception {
        // Popup type 1, due once the visit count reaches 2.
        String appPopupEverySecondVisit = "{\"should_show_popup\": 1, \"intervals_needed\": 2, \"popup_type\": 1, \"pushback_hours\": 0}";
        open(seed("08:00", "08:45", appPopupEverySecondVisit));
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        settle();
        // The first visit only counts.
        assertNull(ShadowDialog.getLatestDialog());
        open(seed("08:00", "08:45", appPopupEverySecondVisit));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Showing the popup resets the count to 0.
        assertEquals(0, prefs.getInt("popup_interval_count", -1));

        // Count 5 already exceeds 2, but an app popup was just shown. With pushback_hours 24 this
        // visit only counts up to 6.
        prefs.edit().putInt("popup_interval_count", 5).putLong("last_app_popup_time", System.currentTimeMillis()).apply();
        open(seed("08:00", "08:45", "{\"should_show_popup\": 1, \"intervals_needed\": 2, \"popup_type\": 0, \"pushback_hours\": 24}"));
        settle();
        assertEquals(6, prefs.getInt("popup_interval_count", -1));
    }

    /**
     * About 1 s of idling and sleeping. Lets background work post its results where there is no
     * condition to await.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
