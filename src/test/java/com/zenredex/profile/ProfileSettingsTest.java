package com.zenredex.profile;

import static com.zenredex.welcome.WelcomeJobsTest.await;
import static com.zenredex.welcome.WelcomeJobsTest.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.briderix.database_and_network.DatabaseIntializer;
import com.briderix.database_and_network.data.RoomCacheEntry;
import com.briderix.database_and_network.data.RoomTrackingData;
import com.briderix.database_and_network.data.RoomUser;
import com.zenredex.R;
import com.zenredex.newsettings.NewSettingsActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenredex.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.TestBackend;
import unnamed.ConstantsAccessor;
import unnamed.DeviceInfo;
import unnamed.Utils;

/** Profile (J13) and settings (J14) of a stored user of the stand-in. */
@RunWith(AppTestRunner.class)
public class ProfileSettingsTest {
    /**
     * One fixed instant keys both the tracking row and the cache entry, so cacheEmpty can look
     * them up by it.
     */
    private static final Date DAY = new Date(1_765_000_000_000L);
    private String address;

    @Before
    public void logIn() throws Exception {
        // Password "old" and zone Asia/Tokyo are what login() checks against. Only payment types 0
        // and 2 are offered.
        address = TestBackend.restart("{\"payment_methods\": [{\"type\": 0}, {\"type\": 2}], \"users\": [{\"id\": 1, \"email\": \"ana@example.com\","
                + " \"password\": \"old\", \"token\": \"t1\", \"time_zone\": \"Asia/Tokyo\", \"terms_agreed\": true}]}");
        inBackground(() -> {
            DatabaseIntializer.db.userDao().insert(new RoomUser(1, "t1", "ana@example.com", "Asia/Tokyo", true, 1, 34));
            DatabaseIntializer.db.trackingDataDao().insertAll(Arrays.asList(new RoomTrackingData(1, true, DAY, 11)));
            DatabaseIntializer.db.cacheEntryDao().insert(new RoomCacheEntry(1, 11, DAY, 11));
            return null;
        });
    }

    /** The login's answer from the stand-in, or null when it refuses. */
    private String login(String password) {
        try {
            HttpURLConnection login = (HttpURLConnection) new URL(address + "/api/v1/login").openConnection();
            login.setDoOutput(true);
            login.getOutputStream().write(("email=ana%40example.com&password=" + password).getBytes(StandardCharsets.UTF_8));
            return login.getResponseCode() == 200 ? new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Empty means number 11's cache entry for DAY and every tracking row from epoch to
     * Long.MAX_VALUE are gone.
     */
    private static boolean cacheEmpty() {
        try {
            return inBackground(() -> DatabaseIntializer.db.cacheEntryDao().getCacheEntry(11, DAY) == null
                    && DatabaseIntializer.db.trackingDataDao().getTrackingData(11, new Date(0), new Date(Long.MAX_VALUE)).isEmpty());
        } catch (Exception e) {
            // Wrapped as AssertionError so a failed query fails the test instead of reading as
            // "not yet".
            throw new AssertionError(e);
        }
    }

    private static void confirm() {
        // Idle first so the dialog opened by the last click exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(Activity activity, int text) throws InterruptedException {
        await(() -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileShowsTheZoneAndSavingAnotherStoresItAndClearsTheCache() throws Exception {
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Spinner zones = profile.findViewById(R.id.profile_timezone_spinner);
        // The spinner fills after the user loads. Compared by prefix.
        await(() -> zones.getSelectedItem() != null && zones.getSelectedItem().toString().startsWith("Asia/Tokyo"));
        // Assumes the spinner lists timeZoneList(true) in the same order. indexOf gives -1 if
        // Europe/Berlin is absent.
        zones.setSelection(Arrays.asList(Utils.INSTANCE.timeZoneList(true)).indexOf("Europe/Berlin"));
        profile.findViewById(R.id.profile_save_timezone_button).performClick();
        await(() -> login("old") != null && login("old").contains("Europe/Berlin"));
        await(ProfileSettingsTest::cacheEmpty);
        assertEquals("Europe/Berlin", inBackground(() -> DatabaseIntializer.db.userDao().getUser().getTimezone()));
    }

    @Test
    public void passwordChecksStopTheChangeUntilTheFieldsAgree() throws Exception {
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        await(() -> profile.findViewById(R.id.profile_password_container).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.profile_change_password_button).performClick();
        // Checks run in order: empty new password, then empty confirmation, then mismatch.
        assertEquals(profile.getString(ConstantsAccessor.emptyNewPasswordMessage()), ShadowToast.getTextOfLatestToast());
        type(profile, R.id.profile_new_password, "new1");
        profile.findViewById(R.id.profile_change_password_button).performClick();
        assertEquals(profile.getString(ConstantsAccessor.emptyConfirmPasswordMessage()), ShadowToast.getTextOfLatestToast());
        type(profile, R.id.profile_confirm_password, "new2");
        profile.findViewById(R.id.profile_change_password_button).performClick();
        assertEquals(profile.getString(ConstantsAccessor.passwordMismatchMessage()), ShadowToast.getTextOfLatestToast());
        assertTrue(login("old") != null);

        type(profile, R.id.profile_old_password, "old");
        type(profile, R.id.profile_confirm_password, "new1");
        profile.findViewById(R.id.profile_change_password_button).performClick();
        awaitToast(profile, ConstantsAccessor.passwordChangedMessage());
        assertTrue(login("new1") != null);
    }

    @Test
    public void deleteAsksTwiceThenRemovesTheUser() throws Exception {
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_delete_account_button).performClick();
        // First confirmation only opens the second; the account still exists.
        confirm();
        assertTrue(login("old") != null);
        confirm();
        await(profile::isFinishing);
        assertNull(login("old"));
    }

    @Test
    public void aFailedDeleteSaysSoAndKeepsTheScreen() throws Exception {
        inBackground(() -> {
            DatabaseIntializer.db.userDao().insert(new RoomUser(1, "revoked", "ana@example.com", "Asia/Tokyo", true, 1, 34));
            return null;
        });
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_delete_account_button).performClick();
        confirm();
        confirm();
        awaitToast(profile, ConstantsAccessor.deleteAccountErrorMessage());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void savingTheZoneBeforeTheUserIsShownSendsNothing() throws Exception {
        // create() alone leaves the user unloaded, so the click must send nothing.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).create().get();
        profile.findViewById(R.id.profile_save_timezone_button).performClick();
        assertTrue(login("old").contains("Asia/Tokyo"));
    }

    @Test
    public void settingsKeepThePaymentMethodAndZoneOptionAndClearTheCache() throws Exception {
        Activity settings = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        RadioButton two = settings.findViewById(R.id.settings_payment_method_two);
        await(() -> two.getVisibility() == View.VISIBLE);
        // With the seed's types 0 and 2, option one is hidden and none is checked at first.
        assertEquals(View.GONE, settings.findViewById(R.id.settings_payment_method_one).getVisibility());
        assertTrue(((RadioButton) settings.findViewById(R.id.settings_payment_method_none)).isChecked());
        two.performClick();
        settings.findViewById(R.id.settings_timezone_toggle).performClick();

        settings.findViewById(R.id.settings_clear_cache).performClick();
        confirm();
        await(ProfileSettingsTest::cacheEmpty);

        Activity again = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        await(() -> ((RadioButton) again.findViewById(R.id.settings_payment_method_two)).isChecked());
        // The chosen method is kept as 2 under SAVED_PAYMENT_METHOD.
        assertEquals(2, again.getSharedPreferences(again.getPackageName(), Context.MODE_PRIVATE).getInt("SAVED_PAYMENT_METHOD", -1));
        assertFalse(((SwitchCompat) again.findViewById(R.id.settings_timezone_toggle)).isChecked());
    }

    @Test
    public void recreatedSettingsShowThePreferencesOnce() {
        // After recreate the preference fragment must not be added a second time.
        Activity settings = Robolectric.buildActivity(NewSettingsActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.preference_fragment_container)).getChildCount());
    }

    @Test
    public void preferenceScreenWritesWhatDeviceInfoReads() throws Exception {
        Activity settings = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.preference_fragment_container);
        ((CheckBoxPreference) screen.findPreference("pref_vibrate")).setChecked(false);
        ((ListPreference) screen.findPreference("pref_led_color")).setValue("#FF0000");
        assertFalse(DeviceInfo.INSTANCE.getPrefVibrate(settings));
        assertEquals("#FF0000", DeviceInfo.INSTANCE.getPrefLedColor(settings));
        // Left untouched, notifications read as enabled.
        assertTrue(DeviceInfo.INSTANCE.getPrefNotificationsEnabled(settings));
    }
}
