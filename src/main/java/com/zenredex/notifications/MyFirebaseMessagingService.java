/*
 * Turns Firebase push messages into notifications, local broadcasts and stored state, and sends
 * refreshed push tokens to the server. onMessageReceived first loads the online and offline sound
 * URIs from preferences into fields, then dispatches on the numeric "type" entry to one handler,
 * which reads those fields. The code handler and the link status handler share the "code"
 * SharedPreferences and the notification id 1234356988 of the ongoing code notification.
 * onNewToken reads the stored user from the Room database, sends the new token with that user's
 * authorization token, and stores the user the server returns.
 */
package com.zenredex.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenredex.mynumbers.MyNumbersActivity;
import com.zenredex.resultsa.ResultActivity;
import com.zenredex.screens.SystemStatusActivity;
import com.briderix.database_and_network.AppDatabase;
import com.briderix.database_and_network.DatabaseIntializer;
import com.briderix.database_and_network.ServerAddressProvider;
import com.briderix.database_and_network.dao.NotificationSettingDao;
import com.briderix.database_and_network.dao.UserDao;
import com.briderix.database_and_network.data.RoomNotificationSetting;
import com.briderix.database_and_network.data.RoomUser;
import com.briderix.database_and_network.rxcalls.RxRealDataService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import rx.schedulers.Schedulers;

import kotlin.Unit;
import rx.Observable;
import rx.functions.Action1;
import androidx.core.app.NotificationCompat;
import unnamed.IconResources;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NotificationUtils;
import unnamed.ConstantsAccessor;
import unnamed.DeviceInfo;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Log tag for the debug output of this service, built from the class's simple name.
     */
    private final String tag = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Each service instance keeps one data service, which only onNewToken uses.
     */
    private RxRealDataService dataService = new RxRealDataService();

    /**
     * Both URIs are null until the first message arrives; each message overwrites them before any
     * handler reads them.
     */
    private Uri offlineSoundUri;
    private Uri onlineSoundUri;

    /**
     * Sends a refreshed push token to the server, but only when a stored user with a non-empty
     * authorization token exists; otherwise the token is dropped without a retry.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        RoomUser user = null;
        // When the database is not yet initialized, db is null, user stays null and nothing is
        // sent.
        AppDatabase db = DatabaseIntializer.INSTANCE.getDb();
        UserDao userDao = db != null ? db.userDao() : null;
        if (userDao != null) {
            user = userDao.getUser();
        }

        if (user != null) {
            CharSequence authorizationToken = user.getAuthorizationToken();
            // The request needs the authorization token, so a user with a null or empty token
            // stops here before any network call.
            if (authorizationToken == null || authorizationToken.length() == 0) {
                return;
            }

            // Both subscribeOn and observeOn use the computation scheduler, so the callbacks
            // below, including the database insert, run on a computation thread and not the
            // caller's.
            Observable request = this.dataService.serviceUpdateFireBasePushToken(user.getAuthorizationToken(), refreshedToken).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation());
            Action1 insertAction = savedUser -> insertUser((RoomUser) savedUser);
            // On success the response goes through forwardResult into insertAction, which casts it
            // to RoomUser and stores it. On failure only a fixed message is logged, and the
            // Throwable itself is not logged.
            request.subscribe(response -> forwardResult(insertAction, response), error -> logRefreshError(this, (Throwable) error));
        }
    }

    /**
     * Stores the user returned by the server; a null user, a missing database or a missing DAO
     * leaves storage unchanged. It returns Unit.INSTANCE, which keeps it usable from Kotlin-style
     * callbacks.
     */
    private static final Unit insertUser(RoomUser it) {
        if (it != null) {
            AppDatabase db = DatabaseIntializer.INSTANCE.getDb();
            UserDao userDao = db != null ? db.userDao() : null;
            if (userDao != null) {
                userDao.insert(it);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Dispatches a push by its "type" data entry. A missing data map or type does nothing, and
     * unknown numbers fall into the default branch and are ignored.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(this.tag, "From: " + remoteMessage.getFrom());
        Context applicationContext = this.getApplicationContext();
        // Sounds are resolved again for every message, so a sound changed in preferences applies
        // from the next push on.
        this.onlineSoundUri = NotificationUtils.getSoundUri(applicationContext, DeviceInfo.getPrefOnlineSound(this.getApplicationContext()));
        applicationContext = this.getApplicationContext();
        this.offlineSoundUri = NotificationUtils.getSoundUri(applicationContext, DeviceInfo.getPrefOfflineSound(this.getApplicationContext()));
        Map data = remoteMessage.getData();
        if (data != null) {
            String type = (String) data.get("type");
            if (type != null) {
                // "type" must be a decimal integer string, because parseInt throws
                // NumberFormatException on anything else. For example, "6" routes to the code
                // notification and "7" only broadcasts a numbers refresh.
                switch (Integer.parseInt(type)) {
                    case 0:
                        this.handleResultMessage(data);
                        return;
                    case 1:
                        this.showSystemStatusNotification(data);
                        return;
                    case 2:
                        this.showDeadPresenceNotification(data);
                        return;
                    case 3:
                        // Type 3 shows nothing and only makes the server address provider update
                        // at once.
                        ServerAddressProvider.INSTANCE.updateWithoutTimeCheck();
                        return;
                    case 4:
                        this.showLinkNotification(data);
                        return;
                    case 5:
                        this.showLinkStatusNotification(data);
                        return;
                    case 6:
                        this.showCodeNotification(data);
                        return;
                    case 7:
                        this.sendRefreshMyNumbersBroadcast();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Shows or clears the ongoing code notification, stores the code state in the "code"
     * preferences, and tells in-app listeners. An empty or missing "code" means the code is
     * withdrawn.
     */
    private final void showCodeNotification(Map data) {
        String code = (String) data.get("code");
        if (code == null) {
            code = "";
        }

        String error = (String) data.get("error");
        if (error == null) {
            error = "";
        }

        int ledColor = this.getLedColor();
        String codeTitle = this.getString(ConstantsAccessor.INSTANCE.codeNotificationTitle());
        int errorCode;
        try {
            // A missing or empty error gives 0, "42" gives 42, and non-numeric text such as "x"
            // also falls back to 0.
            errorCode = !TextUtils.isEmpty(error) ? Integer.parseInt(error) : 0;
        } catch (NumberFormatException e) {
            errorCode = 0;
        }

        Intent intent = new Intent(this, MyNumbersActivity.class);
        intent.putExtra("code", code);
        // FLAG_IMMUTABLE is only added from API 23 on. Request code 0 and the MyNumbersActivity
        // target match the intent built in showLinkStatusNotification, and because extras do not
        // count toward matching, FLAG_UPDATE_CURRENT leaves whichever extras were written last.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        // Ongoing, so the user cannot swipe it away; it only leaves by timeout or by a cancel with
        // id 1234356988.
        NotificationCompat.Builder codeNotificationBuilder = new NotificationCompat.Builder(this, "persistentMessageChannel").setSmallIcon(IconResources.notificationIcon).setContentTitle(codeTitle).setLights(ledColor, 1000, 1000).setGroup("PERSISTENT").setOngoing(true);
        // The code notification disappears on its own after four minutes
        codeNotificationBuilder.setTimeoutAfter(4 * 60 * 1000L);
        codeNotificationBuilder.setContentIntent(pendingIntent);
        codeNotificationBuilder.setContentText(code);
        codeNotificationBuilder.setSound(this.onlineSoundUri);
        // The pattern alternates off and on phases of 1000 ms each, starting with a one-second
        // delay: wait, buzz, pause, buzz, pause.
        codeNotificationBuilder.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager, neither the preferences nor the broadcast are updated.
        if (notificationManager != null) {
            SharedPreferences prefs = this.getSharedPreferences("code", Context.MODE_PRIVATE);
            // A fixed id makes each new code replace the previous notification. The stored
            // timestamp marks when the code arrived, and clearing waiting_for_code_timestamp ends
            // any wait for a code.
            if (!TextUtils.isEmpty(code)) {
                notificationManager.notify(1234356988, codeNotificationBuilder.build());
                prefs.edit().putLong("last_code_timestamp", System.currentTimeMillis()).putLong("waiting_for_code_timestamp", 0L).putString("last_code", code).apply();
            } else {
                notificationManager.cancel(1234356988);
                prefs.edit().putLong("last_code_timestamp", 0L).putLong("waiting_for_code_timestamp", 0L).putString("last_code", "").apply();
            }

            // Sent for both a new and a withdrawn code, so listening screens see the code text and
            // the parsed error number.
            Intent refreshCodeIntent = new Intent("com.mycompany.myapp.CODE_REFRESH");
            refreshCodeIntent.putExtra("code", code);
            refreshCodeIntent.putExtra("error", errorCode);
            LocalBroadcastManager.getInstance(this).sendBroadcast(refreshCodeIntent);
        }

    }

    /**
     * Shows a system status notification titled with the start date, if notifications are enabled
     * in preferences. A missing or unparseable start_date raises ParseException, which is printed,
     * and nothing is shown.
     */
    private final void showSystemStatusNotification(Map data) {
        String message = (String) data.get("message");
        String datestring = (String) data.get("start_date");

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date startDate = sdf.parse(datestring != null ? datestring : "");
            if (DeviceInfo.getPrefNotificationsEnabled(this.getApplicationContext())) {
                Intent intent = new Intent(this, SystemStatusActivity.class);
                // Formatting the parsed date with the same pattern gives the title in yyyy-MM-dd
                // form.
                String dateStringLabel = sdf.format(startDate);
                // The id is derived from the start date's time, so repeated messages for the same
                // date replace one notification. The fixed number string only serves as the group
                // key.
                this.showNotification(dateStringLabel, message, "0400008000000", this.onlineSoundUri, intent, (int) startDate.getTime(), true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a notification that a number is dead. It ignores the notifications-enabled preference
     * and the per-number settings, and always plays the online sound and vibrates.
     */
    private final void showDeadPresenceNotification(Map data) {
        String number = (String) data.get("number");
        String message = (String) data.get("message");
        int ledColor = this.getLedColor();
        NotificationCompat.Builder deadPresenceNotificationBuilder = new NotificationCompat.Builder(this, "presenceOnlineNotificationsChannel").setSmallIcon(IconResources.notificationIcon).setContentTitle(number + " is dead!").setLights(ledColor, 1000, 1000).setGroup("WDONLINE").setAutoCancel(true).setContentText(message);
        deadPresenceNotificationBuilder.setSound(this.onlineSoundUri);
        deadPresenceNotificationBuilder.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The same id is used by the link and link status notifications, so whichever of these
            // three arrives last replaces the earlier one.
            notificationManager.notify(android.R.attr.id, deadPresenceNotificationBuilder.build());
        }

    }

    /**
     * Shows an online or offline result notification for a number if its settings allow it, then
     * always broadcasts the result to open screens. A missing number is treated as the empty
     * string.
     */
    private final void handleResultMessage(Map data) {
        // Stays the local current time unless the notification is enabled and the server timestamp
        // parses.
        String timestampToShow = NotificationUtils.getCurrentTimestamp();
        String receivedNumber = (String) data.get("number");
        String number = receivedNumber != null ? receivedNumber : "";
        String timestamp = (String) data.get("timestamp");
        String message = (String) data.get("message");
        String onlineString = (String) data.get("online");
        String logEntryId = (String) data.get("log_entry_id");
        // Only the exact string "true" counts as online; null, "True" or anything else selects the
        // offline title, sound and channel.
        boolean online = "true".equals(onlineString);
        if (this.isNotificationEnabled(number, online)) {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("intent_timestamp", timestamp);
            intent.putExtra("intent_number", number);
            // Opening the notification starts ResultActivity in a fresh task and clears the task's
            // previous activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            String title;
            if (online) {
                title = this.getString(ConstantsAccessor.INSTANCE.onlineNotificationTitle());
                // log_entry_id, when present, must be numeric because parseInt throws otherwise;
                // without it the number's hashCode is the id, so the empty number gives id 0.
                this.showNotification(title, message, number, this.onlineSoundUri, intent, logEntryId != null ? Integer.parseInt(logEntryId) : number.hashCode(), true);
            } else {
                title = this.getString(ConstantsAccessor.INSTANCE.offlineNotificationTitle());
                this.showNotification(title, message, number, this.offlineSoundUri, intent, logEntryId != null ? Integer.parseInt(logEntryId) : number.hashCode(), false);
            }

            try {
                // The server timestamp must carry milliseconds and a zone offset after the
                // seconds; on failure timestampToShow keeps the local time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US);
                Date receivedDate = sdf.parse(timestamp != null ? timestamp : "");
                timestampToShow = NotificationUtils.formatTimestamp(receivedDate);
                Log.d(this.tag, "Initial timestamp: " + timestamp + " actual date: " + timestampToShow);
            } catch (ParseException e) {
                Log.d(this.tag, "Parse Exception on date received from server: " + timestamp);
                e.printStackTrace();
            }
        }

        // Sent even when the notification was suppressed, so open screens can refresh.
        Intent screenRefreshIntent = new Intent();
        screenRefreshIntent.setAction("result_from_server");
        screenRefreshIntent.putExtra("ResultDate", timestampToShow);
        screenRefreshIntent.putExtra("ResultPhoneNumber", number);
        LocalBroadcastManager.getInstance(this).sendBroadcast(screenRefreshIntent);
    }

    /**
     * Shows a notification that opens the pushed link in a viewer; a null or empty link shows
     * nothing. Title and message come from the payload as they are.
     */
    private final void showLinkNotification(Map data) {
        String link = (String) data.get("link");
        if (!TextUtils.isEmpty(link)) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // The link is the intent's data, so different links give different PendingIntents even
            // with the shared request code 234.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 234, myIntent, PendingIntent.FLAG_IMMUTABLE);
            String message = (String) data.get("message");
            String title = (String) data.get("title");
            int ledColor = this.getLedColor();
            NotificationCompat.Builder linkNotificationBuilder = new NotificationCompat.Builder(this, "generalMessageChannel").setSmallIcon(IconResources.notificationIcon).setContentTitle(title).setLights(ledColor, 1000, 1000).setGroup("WDONLINE").setAutoCancel(true).setContentIntent(pendingIntent).setContentText(message);
            linkNotificationBuilder.setSound(this.onlineSoundUri);
            linkNotificationBuilder.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.notify(android.R.attr.id, linkNotificationBuilder.build());
            }
        }

    }

    /**
     * Reports whether the link became active or inactive, clears the code notification either way,
     * and notifies in-app listeners.
     */
    private final void showLinkStatusNotification(Map data) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MyNumbersActivity.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        // parseBoolean is true only for "true" in any case; a missing link_status reads as false
        // and so takes the inactive path, which clears any stored code.
        boolean status = Boolean.parseBoolean((String) data.get("link_status"));
        int ledColor = this.getLedColor();
        String title;
        String message;
        if (status) {
            title = this.getString(ConstantsAccessor.INSTANCE.linkActiveTitle());
            message = this.getString(ConstantsAccessor.INSTANCE.linkActiveText());
        } else {
            title = this.getString(ConstantsAccessor.INSTANCE.linkInactiveTitle());
            message = this.getString(ConstantsAccessor.INSTANCE.linkInactiveText());
        }

        NotificationCompat.Builder linkStatusNotificationBuilder = new NotificationCompat.Builder(this, "generalMessageChannel").setSmallIcon(IconResources.notificationIcon).setContentTitle(title).setLights(ledColor, 1000, 1000).setGroup("WDONLINE").setAutoCancel(true).setContentIntent(pendingIntent).setContentText(message);
        linkStatusNotificationBuilder.setSound(this.onlineSoundUri);
        linkStatusNotificationBuilder.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // A lost link invalidates any pending code
            if (!status) {
                SharedPreferences prefs = this.getSharedPreferences("code", Context.MODE_PRIVATE);
                prefs.edit().putLong("last_code_timestamp", 0L).putLong("waiting_for_code_timestamp", 0L).putString("last_code", "").apply();
                Intent codeRefreshIntent = new Intent("com.mycompany.myapp.CODE_REFRESH");
                codeRefreshIntent.putExtra("code", "");
                LocalBroadcastManager.getInstance(this).sendBroadcast(codeRefreshIntent);
            }

            // Runs for both statuses, so a code notification never outlives a link status change.
            notificationManager.cancel(1234356988);
            notificationManager.notify(android.R.attr.id, linkStatusNotificationBuilder.build());
            // The broadcast carries no extras; listeners only learn that the link status changed.
            Intent myIntent = new Intent("com.mycompany.myapp.SOME_MESSAGE");
            LocalBroadcastManager.getInstance(this).sendBroadcast(myIntent);
        }

    }

    /**
     * Tells screens listening for "refresh_my_numbers" to reload; no notification is shown.
     */
    private final void sendRefreshMyNumbersBroadcast() {
        Intent myIntent = new Intent();
        myIntent.setAction("refresh_my_numbers");
        LocalBroadcastManager.getInstance(this).sendBroadcast(myIntent);
    }

    /**
     * Decides whether a result for this number may notify. Both the per-number flag for online or
     * offline and the global notifications preference must be true.
     */
    private final boolean isNotificationEnabled(String phoneNumber, boolean isOnline) {
        AppDatabase db = DatabaseIntializer.INSTANCE.getDb();
        NotificationSettingDao dao = db != null ? db.notificationSettingDao() : null;
        RoomNotificationSetting notificationSetting = null;
        if (dao != null) {
            notificationSetting = dao.getByPhoneNumber(phoneNumber);
        }

        // A number without settings gets a default entry stored
        if (notificationSetting == null) {
            RoomNotificationSetting newNotificationSetting = new RoomNotificationSetting();
            // Masking with Long.MAX_VALUE clears the sign bit, so the stored uuid is never
            // negative.
            newNotificationSetting.setUuid(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            newNotificationSetting.setPhoneNumber(phoneNumber);
            AppDatabase insertDb = DatabaseIntializer.INSTANCE.getDb();
            NotificationSettingDao insertDao = insertDb != null ? insertDb.notificationSettingDao() : null;
            if (insertDao != null) {
                // Without a DAO the default setting is not saved, but it is still used for this
                // decision.
                insertDao.insert(newNotificationSetting);
            }
            notificationSetting = newNotificationSetting;
        }

        // A number seen for the first time is stored with default settings above, and its first
        // message follows those defaults.
        boolean enabled = notificationSetting != null
                && (isOnline ? notificationSetting.getNotificationEnabled() : notificationSetting.getOfflineEnabled());

        return enabled && DeviceInfo.getPrefNotificationsEnabled(this.getApplicationContext());
    }

    /**
     * Reads the LED colour preference as hex with an optional leading '#'; for example "#00FF00"
     * becomes 0x00FF00, which is 65280.
     */
    private final int getLedColor() {
        String ledColor = DeviceInfo.getPrefLedColor(this.getApplicationContext());
        // Strip the leading '#' and parse the rest as hex
        return Integer.parseInt(ledColor.replaceFirst("^#", ""), 16);
    }

    /**
     * Posts a result notification on the online or offline channel. Notifications of one number
     * share a group, and posting again with the same id replaces the earlier one.
     */
    private final void showNotification(String title, String content, String number, Uri sound, Intent resultIntent, int notificationId, boolean isOnline) {
        int ledColor = this.getLedColor();
        String channelId = isOnline ? "presenceOnlineNotificationsChannel" : "presenceOfflineNotificationsChannel";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId).setSmallIcon(IconResources.notificationIcon).setContentTitle(title).setLights(ledColor, 1000, 1000).setGroup(number).setAutoCancel(true).setContentText(content);
        // The sound is only set when a sound is configured for this kind of result
        if (!"".equals(isOnline ? DeviceInfo.getPrefOnlineSound(this.getApplicationContext()) : DeviceInfo.getPrefOfflineSound(this.getApplicationContext()))) {
            notificationBuilder.setSound(sound);
        }

        // Unlike the other notifications here, vibration follows the vibrate preference.
        if (DeviceInfo.getPrefVibrate(this.getApplicationContext())) {
            notificationBuilder.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});
        }

        // The notification id is the request code, so each notification keeps its own extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, notificationId, resultIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Posting with an id already showing replaces that notification rather than adding
            // another.
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

    }

    /**
     * Passes the server response to the given action; used as the success callback in onNewToken.
     */
    private static final void forwardResult(Action1 action, Object result) {
        action.call(result);
    }

    /**
     * Logs the fixed token-update error text under the service's tag; the Throwable is ignored.
     */
    private static final void logRefreshError(MyFirebaseMessagingService service, Throwable error) {
        Log.d(service.tag, service.getString(ConstantsAccessor.INSTANCE.tokenUpdateError()));
    }
}
