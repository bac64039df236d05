package com.zenredex.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.briderix.database_and_network.DatabaseIntializer;
import com.briderix.database_and_network.ServerAddressProvider;
import com.briderix.database_and_network.data.RoomNotificationSetting;
import com.briderix.database_and_network.data.RoomUser;
import com.google.firebase.messaging.RemoteMessage;
import com.zenredex.R;
import com.zenredex.mynumbers.MyNumbersActivity;
import com.zenredex.resultsa.ResultActivity;
import com.zenredex.screens.SystemStatusActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenredex.AppTestRunner;

import stubs.backend.TestBackend;

/** J19: the started app's messaging service handed a new token or a message, as Firebase does off the main thread. */
@RunWith(AppTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Stored without a plus, the way the push data carries it; the result screen's tab label adds
     * one.
     */
    private static final String NUMBER = "40712345678";
    /**
     * Id the service posts the code notification under. Tests read and expect cancellation of this
     * id, so it must match the service's.
     */
    private static final int CODE_ID = 1234356988;
    /**
     * One worker thread, so service calls run off the main thread as Firebase makes them, and in
     * order.
     */
    private final ExecutorService firebaseThread = Executors.newSingleThreadExecutor();
    private final List<Intent> broadcasts = new ArrayList<>();
    private MyFirebaseMessagingService service;
    private NotificationManager notifications;
    private String standIn;

    @Before
    public void startService() throws Exception {
        standIn = TestBackend.restart("{}");
        standIn = TestBackend.restart("{\"server_addresses\": {\"wt\": \"" + standIn + "/\"}, \"users\": [{\"id\": 1, \"email\": \"a@example.com\","
                + " \"password\": \"p\", \"token\": \"t1\", \"role\": 2, \"time_zone\": \"Europe/Bucharest\"}]}");
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        notifications = service.getSystemService(NotificationManager.class);
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"result_from_server", "com.mycompany.myapp.CODE_REFRESH", "refresh_my_numbers", "com.mycompany.myapp.SOME_MESSAGE"}) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    /**
     * get() blocks until the work ends and rethrows its failure wrapped. Idling the main looper
     * afterwards runs whatever the service posted there, such as local broadcasts, before the test
     * asserts.
     */
    private <T> T onFirebaseThread(Callable<T> work) throws Exception {
        T result = firebaseThread.submit(work).get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * Takes key/value pairs, e.g. receive("type", "3") makes a one-entry bundle. An odd count
     * throws on the last key.
     */
    private void receive(String... data) throws Exception {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        onFirebaseThread(() -> {
            service.onMessageReceived(new RemoteMessage(bundle));
            return null;
        });
    }

    /**
     * Null when nothing was posted under that id or it was cancelled.
     */
    private Notification shown(int id) {
        return shadowOf(notifications).getNotification(id);
    }

    private static String title(Notification notification) {
        // String.valueOf turns a missing title into "null" instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /**
     * Class name of the activity the notification's tap would start.
     */
    private static String target(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /**
     * Keeps scanning so the latest matching broadcast wins. Null when none arrived.
     */
    private Intent lastBroadcast(String action) {
        Intent found = null;
        for (Intent intent : broadcasts) {
            if (action.equals(intent.getAction())) {
                found = intent;
            }
        }
        return found;
    }

    @Test
    public void newTokenGoesToTheBackendAndTheReturnedUserIsStored() throws Exception {
        onFirebaseThread(() -> {
            DatabaseIntializer.db.userDao().insert(new RoomUser(1, "t1", "a@example.com", "UTC", true, 0, 650));
            return null;
        });
        onFirebaseThread(() -> {
            service.onNewToken("push-1");
            return null;
        });
        RoomUser stored = null;
        for (int i = 0; i < 100 && (stored == null || stored.getRole() != 2); i++) {
            Thread.sleep(50);
            stored = onFirebaseThread(() -> DatabaseIntializer.db.userDao().getUser());
        }
        assertEquals("Europe/Bucharest", stored.getTimezone());
        assertEquals(2, stored.getRole());
    }

    @Test
    public void resultNotifiesOnlyWhenTheNumbersSettingIsOnButAlwaysBroadcasts() throws Exception {
        onFirebaseThread(() -> {
            RoomNotificationSetting setting = new RoomNotificationSetting();
            setting.setPhoneNumber(NUMBER);
            // Offline alerts off for this number. The "online false" result below must then post
            // nothing yet still broadcast.
            setting.setOfflineEnabled(false);
            DatabaseIntializer.db.notificationSettingDao().insert(setting);
            return null;
        });
        receive("type", "0", "number", NUMBER, "online", "true", "log_entry_id", "5", "message", "came online",
                "timestamp", "2026-12-10T10:00:00.000+0200");
        // The notification id is the message's log_entry_id.
        Notification online = shown(5);
        assertEquals("presenceOnlineNotificationsChannel", online.getChannelId());
        assertEquals(service.getString(R.string.online_notification_title), title(online));
        assertEquals(ResultActivity.class.getName(), target(online));
        assertEquals(NUMBER, shadowOf(online.contentIntent).getSavedIntent().getStringExtra("intent_number"));
        assertEquals(NUMBER, lastBroadcast("result_from_server").getStringExtra("ResultPhoneNumber"));
        // The +0200 offset is parsed, so the broadcast date keeps the sender's day.
        assertTrue(lastBroadcast("result_from_server").getStringExtra("ResultDate").startsWith("2026-12-10"));

        // Cleared so lastBroadcast can only find this message's broadcast.
        broadcasts.clear();
        // An unparseable timestamp still gets broadcast.
        receive("type", "0", "number", NUMBER, "online", "false", "log_entry_id", "6", "timestamp", "bad");
        assertNull(shown(6));
        assertEquals(NUMBER, lastBroadcast("result_from_server").getStringExtra("ResultPhoneNumber"));

        // A number met for the first time gets default settings stored, and its first result is shown.
        receive("type", "0", "number", "40700000000", "online", "true", "log_entry_id", "7", "timestamp", "2026-12-10T11:00:00.000+0200");
        assertEquals("40700000000", shadowOf(shown(7).contentIntent).getSavedIntent().getStringExtra("intent_number"));
        assertNotNull(onFirebaseThread(() -> DatabaseIntializer.db.notificationSettingDao().getByPhoneNumber("40700000000")));
        // The older notification still opens its own number.
        assertEquals(NUMBER, shadowOf(shown(5).contentIntent).getSavedIntent().getStringExtra("intent_number"));
    }

    @Test
    public void systemStatusAndDeadPresenceNotify() throws Exception {
        receive("type", "1", "message", "maintenance");
        // A status message without start_date shows nothing.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        receive("type", "1", "message", "maintenance", "start_date", "2026-12-10");
        // Read from the full list, since this kind's id isn't set by the message.
        Notification status = shadowOf(notifications).getAllNotifications().get(0);
        // The title is the start_date as sent.
        assertEquals("2026-12-10", title(status));
        assertEquals(SystemStatusActivity.class.getName(), target(status));

        receive("type", "2", "number", NUMBER, "message", "gone");
        // Dead-number, link and link-status messages all post under android.R.attr.id, so each
        // replaces the previous one.
        assertEquals(NUMBER + " is dead!", title(shown(android.R.attr.id)));
    }

    @Test
    public void serverAddressAndRefreshMessages() throws Exception {
        receive("type", "3");
        // Type 3 makes the service fetch addresses in the background. Poll up to 5 s for the
        // seeded "wt" value.
        for (int i = 0; i < 100 && !(standIn + "/").equals(ServerAddressProvider.getServerAddress()); i++) {
            Thread.sleep(50);
        }
        assertEquals(standIn + "/", ServerAddressProvider.getServerAddress());

        receive("type", "7");
        assertNotNull(lastBroadcast("refresh_my_numbers"));
        // Later tests find the app on the stand-in's plain address again.
        Field address = ServerAddressProvider.class.getDeclaredField("serverAddress");
        address.setAccessible(true);
        address.set(null, standIn);
    }

    @Test
    public void linkNeedsALinkAndALostLinkClearsTheCode() throws Exception {
        receive("type", "4", "title", "News", "message", "read it");
        // A link message without "link" posts nothing.
        assertNull(shown(android.R.attr.id));
        receive("type", "4", "link", "https://example.com/n", "title", "News", "message", "read it");
        assertEquals("News", title(shown(android.R.attr.id)));

        // A code is stored and shown first, so the lost link has something to clear.
        receive("type", "6", "code", "123456");
        receive("type", "5", "link_status", "false");
        assertEquals(service.getString(R.string.link_inactive_title), title(shown(android.R.attr.id)));
        assertEquals(MyNumbersActivity.class.getName(), target(shown(android.R.attr.id)));
        assertNull(shown(CODE_ID));
        // The code is overwritten with "" rather than removed.
        assertEquals("", service.getSharedPreferences("code", Context.MODE_PRIVATE).getString("last_code", null));
        assertEquals("", lastBroadcast("com.mycompany.myapp.CODE_REFRESH").getStringExtra("code"));
        assertNotNull(lastBroadcast("com.mycompany.myapp.SOME_MESSAGE"));
    }

    @Test
    public void codeIsShownStoredAndBroadcastAndAnEmptyCodeCancelsIt() throws Exception {
        // error arrives as text and is broadcast as an int.
        receive("type", "6", "code", "123456", "error", "3");
        SharedPreferences prefs = service.getSharedPreferences("code", Context.MODE_PRIVATE);
        assertEquals("123456", shown(CODE_ID).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("persistentMessageChannel", shown(CODE_ID).getChannelId());
        assertEquals("123456", prefs.getString("last_code", null));
        assertEquals(3, lastBroadcast("com.mycompany.myapp.CODE_REFRESH").getIntExtra("error", -1));

        // An empty code cancels the notification. The non-numeric error "x" goes out as 0.
        receive("type", "6", "code", "", "error", "x");
        assertNull(shown(CODE_ID));
        assertEquals("", prefs.getString("last_code", null));
        assertEquals(0, lastBroadcast("com.mycompany.myapp.CODE_REFRESH").getIntExtra("error", -1));
    }
}
