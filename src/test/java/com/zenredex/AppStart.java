package com.zenredex;

import static org.junit.Assert.assertNotNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.briderix.database_and_network.DatabaseIntializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import stubs.backend.BackendStandIn;

/**
 * The start command (README): the backend stand-in on the port the setting names, seeded from
 * stubs/seed.json, then WMApplication from the manifest, printing what it set up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        int port = URI.create(System.getProperty("zenredex.server")).getPort();
        BackendStandIn.stop(port);
        BackendStandIn.start(port, "stubs/seed.json");
        WMApplication app = (WMApplication) RuntimeEnvironment.getApplication();
        assertNotNull(DatabaseIntializer.db);
        System.out.println("Backend stand-in: " + System.getProperty("zenredex.server"));
        System.out.println("Database: " + DatabaseIntializer.db.getOpenHelper().getDatabaseName()
                + " v" + DatabaseIntializer.db.getOpenHelper().getReadableDatabase().getVersion());
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            System.out.println("Channel: " + channel.getId() + " (" + channel.getName() + ")");
        }
    }
}
