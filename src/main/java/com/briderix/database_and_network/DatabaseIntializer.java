/*
 * Holds the one process-wide Room database in a static field. initDb must run with an application
 * context before getDb returns anything but null.
 */
package com.briderix.database_and_network;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the app's database instance.
 */
public final class DatabaseIntializer {
    public static AppDatabase db;
    public static final DatabaseIntializer INSTANCE = new DatabaseIntializer();

    private DatabaseIntializer() {
    }

    public final AppDatabase getDb() {
        return db;
    }

    public final void setDb(AppDatabase appDatabase) {
        db = appDatabase;
    }

    /**
     * Builds the database with its migrations and stores it.
     */
    public final void initDb(Context applicationContext) {
        // Opens the file named transactions-cache and registers the 8 to 9 migration, so files at
        // version 8 are upgraded rather than rejected.
        db = Room.databaseBuilder(applicationContext, AppDatabase.class, "transactions-cache")
                .addMigrations(DatabaseIntializerKt.getMIGRATION_8_9())
                .build();
    }
}
