package com.briderix.database_and_network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.briderix.database_and_network.data.RoomCacheEntry;
import com.briderix.database_and_network.data.RoomContact;
import com.briderix.database_and_network.data.RoomTrackingData;
import com.briderix.database_and_network.data.RoomUser;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenredex.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class DatabaseTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Runs the call on a fresh thread and waits for it, because Room refuses queries on the main
     * thread. A failure in the call comes back wrapped in an ExecutionException.
     */
    private static <T> T io(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void version8DatabaseIsMigratedKeepingRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file is built by hand under the app's database name and closed before initDb. Room
        // then finds an existing version 8 database and has to migrate it rather than create one.
        SQLiteDatabase v8 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("transactions-cache"), null);
        // Columns follow the version 8 schema. The INSERT below gives its values in this column
        // order.
        v8.execSQL("CREATE TABLE `RoomContact` (`id` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `tracked_number_id` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `expire_date` INTEGER, `trial` INTEGER NOT NULL, `validating` INTEGER NOT NULL, `eligible_for_rating_trial` INTEGER NOT NULL, `nickname` TEXT, `works` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v8.execSQL("CREATE TABLE `RoomInitialConfiguration` (`id` INTEGER NOT NULL, `updateLink` TEXT, `support_email` TEXT, `firebase_sender_id` TEXT, `firebase_application_id` TEXT, `firebase_api_key` TEXT, `announcement_message` TEXT, `announcement_link` TEXT, `rating_for_trial` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v8.execSQL("CREATE TABLE `RoomCacheEntry` (`id` INTEGER NOT NULL, `user_number_id` INTEGER NOT NULL, `date` INTEGER, `tracked_number_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v8.execSQL("CREATE TABLE `RoomUser` (`id` INTEGER NOT NULL, `auth_token` TEXT, `email` TEXT, `timezone` TEXT, `terms_agreed` INTEGER NOT NULL, `role` INTEGER NOT NULL, `app_version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v8.execSQL("CREATE TABLE `RoomTrackingData` (`id` INTEGER NOT NULL, `online` INTEGER NOT NULL, `timestamp` INTEGER, `tracked_number_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v8.execSQL("CREATE TABLE `RoomNotificationSetting` (`phone_number` TEXT, `notification_enabled` INTEGER NOT NULL, `offline_enabled` INTEGER NOT NULL, `uuid` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        v8.execSQL("INSERT INTO RoomContact VALUES (3, 0, 30, '+100', NULL, 0, 1, 0, 'Ann', 0)");
        v8.execSQL("INSERT INTO RoomUser VALUES (1, 'token', 'ann@example.com', 'UTC', 1, 1, 60)");
        // SQLite's user_version is what Room reads as the schema version.
        v8.setVersion(8);
        v8.close();

        DatabaseIntializer.INSTANCE.initDb(context);
        List<RoomContact> contacts = io(() -> DatabaseIntializer.db.contactDao().getAll());

        assertEquals(9, DatabaseIntializer.db.getOpenHelper().getReadableDatabase().getVersion());
        assertEquals(1, contacts.size());
        assertEquals("Ann", contacts.get(0).getNickname());
        // The profile, which the version 8 table lacks, reads back as null for migrated rows.
        assertNull(contacts.get(0).getProfile());
        assertEquals("token", io(() -> DatabaseIntializer.db.userDao().getUser()).getAuthorizationToken());
    }

    @Test
    public void daoRulesTheJobsRestOn() throws Exception {
        AppDatabase db = DatabaseIntializer.db;
        Date day = new Date(1_700_006_400_000L); // a midnight UTC
        Date next = new Date(day.getTime() + DAY);
        io(() -> {
            // Upsert by key: a second user with the same id replaces the first.
            db.userDao().insert(new RoomUser(1, "old", "ann", "UTC", false, 1, 60));
            db.userDao().insert(new RoomUser(1, "new", "ann", "UTC", true, 1, 60));
            RoomCacheEntry entry = new RoomCacheEntry();
            entry.setUserNumberId(5);
            entry.setDate(day);
            db.cacheEntryDao().insert(entry);
            // Offsets from midnight: 3,600,000 is 1 h, 7,200,000 is 2 h, 9,000,000 is 2.5 h and
            // 1,800,000 is 0.5 h. Only ids 1 and 2 are number 7 on the first day.
            db.trackingDataDao().insertAll(Arrays.asList(
                    new RoomTrackingData(1, true, new Date(day.getTime() + 3_600_000), 7),
                    new RoomTrackingData(2, false, new Date(day.getTime() + 7_200_000), 7),
                    new RoomTrackingData(3, true, new Date(day.getTime() + 9_000_000), 8),
                    new RoomTrackingData(4, true, new Date(next.getTime() + 1_800_000), 7),
                    new RoomTrackingData(5, false, new Date(next.getTime() + 3_600_000), 7),
                    // A later offline row stored before the earliest one.
                    new RoomTrackingData(0, false, new Date(next.getTime() + 7_200_000), 7)));
            return null;
        });

        RoomUser user = io(() -> db.userDao().getUser());
        assertEquals("new", user.getAuthorizationToken());
        // The entry is looked up by user number id and day together. Changing either one finds
        // nothing.
        assertEquals(5, io(() -> db.cacheEntryDao().getCacheEntry(5, day)).getUserNumberId());
        assertNull(io(() -> db.cacheEntryDao().getCacheEntry(5, next)));
        assertNull(io(() -> db.cacheEntryDao().getCacheEntry(6, day)));
        // Rows of number 7 from day up to next are ids 1 and 2. Id 3 belongs to number 8, and ids
        // 4, 5 and 0 fall on the next day.
        List<RoomTrackingData> rows = io(() -> db.trackingDataDao().getTrackingData(7, day, next));
        assertEquals(2, rows.size());
        for (RoomTrackingData row : rows) assertEquals(7, row.getTrackedNumberId());
        // Earliest offline row of number 7 from next on: id 5 at next + 1 h beats id 0 at next + 2
        // h, so the order is by timestamp, not by id. Id 4 is skipped because it is online.
        RoomTrackingData firstOffline = io(() -> db.trackingDataDao().getFirstResultOfNextDay(7, next, false));
        assertEquals(5, firstOffline.getId());
        assertFalse(firstOffline.getOnline());
    }
}
