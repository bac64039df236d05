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

    private final void createNotificationChannel(String name, String description, String channelId) {
        // Notification channels exist only from API 26; earlier versions skip this silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(description);
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
    }

    private final void createPresenceChannel(boolean online) {
        // The online flag picks name, description and id together, so the two channels never mix
        // strings.
        String name = online ? getString(ConstantsAccessor.INSTANCE.onlineChannelName()) : getString(ConstantsAccessor.INSTANCE.offlineChannelName());
        String description = online ? getString(ConstantsAccessor.INSTANCE.onlineChannelDescription()) : getString(ConstantsAccessor.INSTANCE.offlineChannelDescription());
        String channelId = online ? "presenceOnlineNotificationsChannel" : "presenceOfflineNotificationsChannel";
        createNotificationChannel(name, description, channelId);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        DatabaseIntializer.INSTANCE.initDb(this);
        createPresenceChannel(true);
        createPresenceChannel(false);
        // Runs on every launch; registering an existing id does not reset the user's channel
        // settings.
        createNotificationChannel("General announcements", "This channel is dedicated to public service announcements", "generalMessageChannel");
        createNotificationChannel("Persistent announcements", "This channel is dedicated to persistent announcements", "persistentMessageChannel");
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
