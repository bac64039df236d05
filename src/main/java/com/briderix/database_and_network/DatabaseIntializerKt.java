package com.briderix.database_and_network;

import unnamed.Intrinsics;
import unnamed.Migration;
import unnamed.SqliteDatabase;

public final class DatabaseIntializerKt {
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SqliteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            db.execSQL("ALTER TABLE roomcontact ADD COLUMN profile TEXT");
        }
    };

    public static final Migration getMIGRATION_8_9() {
        return MIGRATION_8_9;
    }
}
