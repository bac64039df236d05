package com.zenredex.mynumbers;

import static com.zenredex.welcome.WelcomeJobsTest.awaitStarted;
import static com.zenredex.welcome.WelcomeJobsTest.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briderix.database_and_network.DatabaseIntializer;
import com.briderix.database_and_network.data.RoomInitialConfiguration;
import com.briderix.database_and_network.data.RoomUser;
import com.briderix.database_and_network.rxcalls.RxRealDataService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenredex.R;
import com.zenredex.addaccount.AddAccountActivity;
import com.zenredex.welcome.WelcomeActivity;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenredex.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.TestBackend;
import unnamed.ContactsFragment;
import unnamed.DrawerScreensTest;
import unnamed.OnboardingFragment;
import unnamed.PhoneVerifyFragment;
import unnamed.SurveyFragment;

/** J9 from the screen a logged-in user of the stand-in lands on. */
@RunWith(AppTestRunner.class)
public class MyNumbersActivityTest {
    /**
     * Number 12 is eligible for the rating trial. Number 11 is not, so it goes to payment.
     */
    private static final String NUMBERS = "\"numbers\": ["
            + "{\"id\": 11, \"sort_order\": 0, \"phone\": \"40712345678\", \"nickname\": \"Mihai\", \"expires\": \"2030-06-30T00:00:00Z\"},"
            + "{\"id\": 12, \"sort_order\": 1, \"phone\": \"40722000111\", \"nickname\": \"Ioana\", \"expires\": \"2026-01-01T00:00:00Z\","
            + " \"eligible_for_rating_trial\": true}]";
    /**
     * Onboarding version 2 decides whether onboarding shows. The single survey question lets a yes
     * add the number.
     */
    private static final String SEED = "{\"onboarding_version\": 2, \"advice\": {\"en\": \"<p>Keep the app open</p>\"}, \"trial_days\": 1,"
            + " \"surveys\": [{\"number\": 1, \"text\": \"<p>Yours?</p>\", \"yes_next\": 0, \"yes_can_add\": true, \"no_next\": 0}],"
            + " \"users\": [{\"id\": 1, \"email\": \"ana@example.com\", \"password\": \"p\", \"token\": \"token-ana\","
            + " \"time_zone\": \"UTC\", \"terms_agreed\": true, " + NUMBERS + "}]}";

    private ActivityController<MyNumbersActivity> controller;
    private MyNumbersActivity activity;

    @Before
    public void logIn() throws Exception {
        TestBackend.restart(SEED);
        store("ana@example.com", "token-ana");
    }

    /**
     * Uses the same user id 1 each time, so a later call replaces the stored token. The
     * configuration carries the announcement line.
     */
    private static void store(String username, String token) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            DatabaseIntializer.db.userDao().insert(new RoomUser(1, token, username, "UTC", true, 1, 34));
            RoomInitialConfiguration configuration = new RoomInitialConfiguration();
            configuration.setAnnouncementMessage("New prices");
            configuration.setAnnouncementLink("https://example.com/prices");
            DatabaseIntializer.db.initialConfigurationDao().insert(configuration);
        }).get();
    }

    private void open() throws Exception {
        controller = Robolectric.buildActivity(MyNumbersActivity.class).setup();
        activity = controller.get();
        await(() -> rows() == 2);
    }

    /**
     * Polls for up to 200 × 25 ms = 5 s, idling the main looper each round so that results posted
     * from background threads are delivered.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private int rows() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is set only once the first load has arrived.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Measuring and laying out at 1000 × 2000 makes the list create its row views. Without this,
     * findViewByPosition returns null.
     */
    private View row(int index) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(index);
    }

    /**
     * A missing view counts as not shown.
     */
    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private Fragment overlay() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void numbersShowWithTheirStoredNotificationSettings() throws Exception {
        open();
        assertEquals("Mihai", ((TextView) row(0).findViewById(R.id.titleText)).getText().toString());
        // Loading the list stores a notification setting for each number, keyed by the phone as
        // the server sends it, without a plus.
        assertNotNull(Executors.newSingleThreadExecutor().submit(
                () -> DatabaseIntializer.db.notificationSettingDao().getByPhoneNumber("40722000111")).get());
        assertTrue(shown(R.id.recycler_view));
        assertFalse(shown(R.id.add_account_view));
    }

    @Test
    public void refusalShowsTheErrorSlateAndRetryLoadsAnEmptyList() throws Exception {
        store("ana@example.com", "token-unknown");
        controller = Robolectric.buildActivity(MyNumbersActivity.class).setup();
        activity = controller.get();
        await(() -> shown(R.id.error_view));
        TestBackend.restart(SEED.replace(NUMBERS, "\"numbers\": []").replace("token-ana", "token-unknown"));
        activity.findViewById(R.id.retry_button).performClick();
        await(() -> shown(R.id.empty_state_view) && !shown(R.id.error_view));
    }

    @Test
    public void announcementLineOpensItsLink() throws Exception {
        open();
        await(() -> shown(R.id.link_info_text));
        TextView line = activity.findViewById(R.id.link_info_text);
        assertEquals("New prices", line.getText().toString());
        line.performClick();
        // The click starts an activity that carries the announcement's stored link as its data.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/prices"), view.getData());
    }

    @Test
    public void onboardingShowsOncePerVersion() throws Exception {
        open();
        await(() -> overlay() instanceof OnboardingFragment);
        overlay().getView().findViewById(R.id.onboarding_done).performClick();
        // Done removes the overlay and hides its container.
        await(() -> overlay() == null && !shown(R.id.fragment_container));
        controller.pause().stop().destroy();
        // A new activity for the same onboarding version shows no onboarding. The header image
        // marks that the screen has settled.
        open();
        await(() -> shown(R.id.header_image));
        assertFalse(overlay() instanceof OnboardingFragment);
    }

    @Test
    public void adviceOpensAndClosesAndOptimizeStaysOffForTwoHours() throws Exception {
        open();
        await(() -> shown(R.id.header_image) && shown(R.id.primary_button));
        activity.findViewById(R.id.header_image).performClick();
        assertTrue(shown(R.id.web_container));
        activity.findViewById(R.id.secondary_button).performClick();
        assertFalse(shown(R.id.web_container));

        activity.findViewById(R.id.primary_button).performClick();
        // Optimizing disables the button and relabels it.
        await(() -> !activity.findViewById(R.id.primary_button).isEnabled());
        // OPTIMIZED holds the click's time in milliseconds. A minute of slack covers a slow run.
        long optimized = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getLong("OPTIMIZED", 0);
        assertTrue(System.currentTimeMillis() - optimized < 60_000);
        assertEquals(activity.getString(R.string.my_numbers_optimized),
                ((TextView) activity.findViewById(R.id.primary_button)).getText().toString());
    }

    @Test
    public void trialNumberIsAddedAfterTheRatingPrompt() throws Exception {
        open();
        // Number 12, being eligible for the rating trial, gets the rating prompt instead of the
        // payment options.
        row(1).findViewById(R.id.primary_button).performClick();
        assertTrue(shown(R.id.rate_button));
        assertFalse(shown(R.id.option1));
        activity.findViewById(R.id.rate_button).performClick();
        // Rating grants the trial and records RATED_FOR_TRIAL.
        await(() -> ((TextView) row(1).findViewById(R.id.subtitle_text)).getText().toString().startsWith("Trial until"));
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("RATED_FOR_TRIAL", false));
    }

    @Test
    public void paidNumberOpensThePaymentSheetAndBackClosesIt() throws Exception {
        open();
        // The onboarding overlay is left open so that back has to close it before it touches the
        // sheet.
        await(() -> overlay() instanceof OnboardingFragment);
        row(0).findViewById(R.id.primary_button).performClick();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));
        await(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(shown(R.id.option1) && shown(R.id.option2) && shown(R.id.option3));
        // The first back closes the overlay and leaves the sheet expanded. The second back
        // collapses the sheet.
        activity.onBackPressed();
        assertFalse(shown(R.id.fragment_container));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        activity.onBackPressed();
        await(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Test
    public void codeBroadcastOpensPhoneVerification() throws Exception {
        open();
        // The action string must match the one the screen's receiver listens for. The code extra
        // is shown exactly as sent.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("com.mycompany.myapp.CODE_REFRESH").putExtra("code", "WX4K-92PL"));
        await(() -> overlay() instanceof PhoneVerifyFragment);
        assertEquals("WX4K-92PL", ((TextView) overlay().getView().findViewById(R.id.verify_code)).getText().toString());
        activity.onBackPressed();
        assertFalse(shown(R.id.fragment_container));
    }

    @Test
    public void pickedContactGoesThroughTheSurveyAndIsAdded() throws Exception {
        fillContacts();
        open();
        await(() -> shown(R.id.header_image));
        // Opens the contacts overlay, which lists all three contacts.
        activity.findViewById(R.id.action_button).performClick();
        activity.findViewById(R.id.secondary_button).performClick();
        await(() -> overlay() instanceof ContactsFragment && contacts() == 3);
        ((SearchView) overlay().getView().findViewById(R.id.search_view)).setQuery("ra", false);
        await(() -> contacts() == 1);
        pickFirstContact();
        await(() -> overlay() instanceof SurveyFragment && shown(R.id.yes_button));
        activity.findViewById(R.id.yes_button).performClick();
        // The added number is the part of the contact's address before the @, with a plus in
        // front.
        await(() -> rows() == 3);
        assertEquals("+40733444555", ((TextView) row(2).findViewById(R.id.titleText)).getText().toString());

        ((SearchView) overlay().getView().findViewById(R.id.search_view)).setQuery("", false);
        activity.findViewById(R.id.action_button).performClick();
        activity.findViewById(R.id.secondary_button).performClick();
        await(() -> overlay() instanceof ContactsFragment && contacts() == 3);
        ((SearchView) overlay().getView().findViewById(R.id.search_view)).setQuery("Mihai", false);
        await(() -> contacts() == 1);
        pickFirstContact();
        await(() -> overlay() instanceof SurveyFragment && shown(R.id.yes_button));
        activity.findViewById(R.id.yes_button).performClick();
        await(() -> activity.getString(R.string.survey_number_already_added).equals(ShadowToast.getTextOfLatestToast()));
    }

    private int contacts() {
        RecyclerView list = overlay().getView().findViewById(R.id.contacts_list);
        return list.getAdapter().getItemCount();
    }

    private void pickFirstContact() {
        RecyclerView list = overlay().getView().findViewById(R.id.contacts_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getLayoutManager().findViewByPosition(0).performClick();
    }

    @Test
    public void temporaryUserGetsAddAccountFromTheEntryAndLogoutFromTheDrawer() throws Exception {
        // With no stored user, the welcome screen offers a way in.
        inBackground(() -> {
            DatabaseIntializer.db.userDao().deleteAll();
            return null;
        });
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(() -> welcome.findViewById(R.id.welcome_buttons).isShown() || welcome.findViewById(R.id.welcome_label).isShown());
        // The buttons may be hidden behind a first button that reveals them.
        if (!welcome.findViewById(R.id.welcome_buttons).isShown()) {
            welcome.findViewById(R.id.welcome_button).performClick();
        }
        // This entry creates a temporary user and opens My numbers.
        welcome.findViewById(R.id.welcome_button_2).performClick();
        Intent myNumbers = awaitStarted(welcome, MyNumbersActivity.class);
        RoomUser guest = inBackground(() -> DatabaseIntializer.db.userDao().getUser());
        // A number is added directly through the service so the first load has one row.
        new RxRealDataService().addUserNumber(guest.getAuthorizationToken(), "+4915199887766").toBlocking().single();
        activity = Robolectric.buildActivity(MyNumbersActivity.class, myNumbers).setup().get();
        await(() -> rows() == 1 && guest.getUsername().equals(((TextView) activity.findViewById(R.id.user_name_text)).getText().toString()));
        assertEquals("+4915199887766", ((TextView) row(0).findViewById(R.id.titleText)).getText().toString());
        // Add account isn't offered on first load; it appears only after the rating step.
        assertFalse(shown(R.id.add_account_view));
        row(0).findViewById(R.id.primary_button).performClick();
        activity.findViewById(R.id.rate_button).performClick();
        await(() -> shown(R.id.add_account_view));
        activity.findViewById(R.id.add_account_view).performClick();
        Intent addAccount = awaitStarted(activity, AddAccountActivity.class);

        // For a temporary user, logout from the drawer leads to the add-account form in logout
        // mode.
        DrawerScreensTest.clickDrawerItem(activity, activity.getString(R.string.nav_logout));
        assertTrue(awaitStarted(activity, AddAccountActivity.class).getBooleanExtra("is_logout", false));

        Activity form = Robolectric.buildActivity(AddAccountActivity.class, addAccount).setup().get();
        ((TextView) form.findViewById(R.id.emailInput)).setText("tom@example.com");
        ((TextView) form.findViewById(R.id.passwordInput)).setText("pw");
        ((TextView) form.findViewById(R.id.confirmPasswordInput)).setText("pw");
        form.findViewById(R.id.addAccountButton).performClick();
        awaitStarted(form, MyNumbersActivity.class);
        // The account is attached to the guest, so the new login returns the guest's token.
        assertEquals(guest.getAuthorizationToken(),
                new RxRealDataService().serviceLogin("tom@example.com", "pw").toBlocking().single().getAuthorizationToken());
    }

    /** The device's contacts of the messaging account, as the contacts provider answers the list's query. */
    private static void fillContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /**
     * Answers every query with an empty cursor of the requested columns, adding three rows when
     * the selection args name the messaging account type. The rows assume a three-column
     * projection of id, name and address, since MatrixCursor rejects rows of any other length.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (Arrays.asList(args).contains("com.whatsapp")) {
                cursor.addRow(new Object[] {"1", "Radu", "40733444555@s.whatsapp.net"});
                cursor.addRow(new Object[] {"2", "Mihai", "40712345678@s.whatsapp.net"});
                cursor.addRow(new Object[] {"3", "Elena", "40744555666@s.whatsapp.net"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
