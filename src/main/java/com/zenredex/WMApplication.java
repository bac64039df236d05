package com.zenredex;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.briderix.database_and_network.DatabaseIntializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ConstantsAccessor;

public final class WMApplication extends Application {
    public static final Companion Companion = new Companion(null);

    private final void createNotificationChannel2(String string, String description, String name) {
        // Notification channels exist only from API 26; earlier versions skip this silently.
        if (Build.VERSION.SDK_INT >= 26) {
            // The third argument is the channel id; the first is the name shown to the user.
            String CHANNEL_ID = name;
            // 3 is NotificationManager.IMPORTANCE_DEFAULT.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, string, 3);
            notificationChannel.setDescription(description);
            Object systemService = getSystemService(NotificationManager.class);
            ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
        }
    }

    private final void createPresenceChannel(boolean online) {
        // The online flag picks name, description and id together, so the two channels never mix
        // strings.
        String string = online ? getString(ConstantsAccessor.INSTANCE.onlineChannelName()) : getString(ConstantsAccessor.INSTANCE.offlineChannelName());
        String description = online ? getString(ConstantsAccessor.INSTANCE.onlineChannelDescription()) : getString(ConstantsAccessor.INSTANCE.offlineChannelDescription());
        String channelName = online ? "presenceOnlineNotificationsChannel" : "presenceOfflineNotificationsChannel";
        createNotificationChannel2(string, description, channelName);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        DatabaseIntializer.INSTANCE.initDb(this);
        createPresenceChannel(true);
        createPresenceChannel(false);
        // Runs on every launch; registering an existing id does not reset the user's channel
        // settings.
        createNotificationChannel2("General announcements", "This channel is dedicated to public service announcements", "generalMessageChannel");
        createNotificationChannel2("Persistent announcements", "This channel is dedicated to persistent announcements", "persistentMessageChannel");
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            // The marker argument only selects this overload.
            this();
        }

        private Companion() {
        }
    }
}
