package com.zenredex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briderix.database_and_network.DatabaseIntializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenredex.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import stubs.backend.BackendStandIn;

/**
 * The start command (README): the backend stand-in on the port the setting names, seeded from
 * stubs/seed.json, then WMApplication and the manifest's launcher activity, printing what they show.
 */
@RunWith(AppTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The port comes from the address that the zenredex.server setting names.
        int port = URI.create(System.getProperty("zenredex.server")).getPort();
        BackendStandIn.stop(port);
        BackendStandIn.start(port, "stubs/seed.json");
        // The cast fails unless the manifest's application is WMApplication.
        WMApplication app = (WMApplication) RuntimeEnvironment.getApplication();
        assertNotNull(DatabaseIntializer.db);
        System.out.println("Backend stand-in: " + System.getProperty("zenredex.server"));
        System.out.println("Database: " + DatabaseIntializer.db.getOpenHelper().getDatabaseName());
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            System.out.println("Channel: " + channel.getId() + " (" + channel.getName() + ")");
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // About 3 s of main-looper idling lets background loads post their results before the
        // screen is printed.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Prints the text of every visible TextView, buttons included. A view that isn't VISIBLE is
     * skipped along with its whole subtree, so hidden parts of the screen print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
