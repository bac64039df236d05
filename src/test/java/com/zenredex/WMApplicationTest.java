package com.zenredex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;

import com.briderix.database_and_network.DatabaseIntializer;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenredex.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class WMApplicationTest {
    @Test
    public void startOpensDatabaseAtVersion9AndRegistersChannels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WMApplication);

        // Room refuses the main thread; the app reads it from background threads too.
        assertNull(Executors.newSingleThreadExecutor().submit(() -> DatabaseIntializer.db.userDao().getUser()).get());
        // This is the same name the version 8 migration test writes its file under.
        assertEquals("transactions-cache", DatabaseIntializer.db.getOpenHelper().getDatabaseName());
        assertEquals(9, DatabaseIntializer.db.getOpenHelper().getReadableDatabase().getVersion());

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Channel ids must match the ids the app registers. The first two names come from
        // resources, and the last two are literal English strings.
        assertEquals(app.getString(R.string.online_channel_name), nm.getNotificationChannel("presenceOnlineNotificationsChannel").getName());
        assertEquals(app.getString(R.string.offline_channel_name), nm.getNotificationChannel("presenceOfflineNotificationsChannel").getName());
        assertEquals("General announcements", nm.getNotificationChannel("generalMessageChannel").getName());
        assertEquals("Persistent announcements", nm.getNotificationChannel("persistentMessageChannel").getName());
    }
}
