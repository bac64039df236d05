/*
 * Defines the migration from schema 8 to 9, which adds a nullable profile TEXT column to the
 * contact table and leaves existing rows with null in it.
 */
package com.briderix.database_and_network;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseIntializerKt {
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            db.execSQL("ALTER TABLE roomcontact ADD COLUMN profile TEXT");
        }
    };

    public static final Migration getMIGRATION_8_9() {
        return MIGRATION_8_9;
    }
}
