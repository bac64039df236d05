/*
 * Reads, writes and clears the stored user row. Each public method passes a lambda to
 * DBUtil.performBlocking, which calls a static run* method; that method forwards to a private
 * *Block method working on the supplied connection. Writes go through a RoomUserInsertAdapter kept
 * in a field, so an insert that conflicts with an existing row replaces it. getUser reads only the
 * first row the query yields and returns null when the table is empty.
 */
package com.briderix.database_and_network.dao;

import com.briderix.database_and_network.data.RoomUser;

import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * DAO for the RoomUser table, which is read as a single row; all calls run through
 * DBUtil.performBlocking on the RoomDatabase.
 */
public final class UserDao_Impl implements UserDao {
   public static final Companion Companion = new Companion(null);
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfRoomUser;

   public UserDao_Impl(RoomDatabase __db) {
      Intrinsics.checkNotNullParameter(__db, "__db");
      this.__db = __db;
      this.__insertAdapterOfRoomUser = new RoomUserInsertAdapter();
   }

   // Static entry points called from the lambdas handed to DBUtil.performBlocking.
   public static Unit runInsert(UserDao_Impl dao, RoomUser roomUser, SQLiteConnection connection) {
      return insertBlock(dao, roomUser, connection);
   }

   public static RoomUser runGetUser(String sql, SQLiteConnection connection) {
      return getUserBlock(sql, connection);
   }

   public static Unit runDeleteAll(String sql, SQLiteConnection connection) {
      return deleteAllBlock(sql, connection);
   }

   /**
    * A single step executes the DELETE, and the finally block closes the statement even if the
    * step throws.
    */
   private static final Unit deleteAllBlock(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
         _stmt.step();
      } finally {
         _stmt.close();
      }

      return Unit.INSTANCE;
   }

   /**
    * Maps the first result row to a RoomUser, or returns null if the query yields no row. Column
    * positions are resolved by name because the query selects *.
    */
   private static final RoomUser getUserBlock(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement _stmt = _connection.prepare(sql);

      RoomUser user;
      try {
         int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
         int _cursorIndexOfAuthorizationToken = SQLiteStatementUtil.getColumnIndex(_stmt, "auth_token");
         // The `email` column supplies the username value, matching the way RoomUserInsertAdapter
         // writes that field.
         int _cursorIndexOfUsername = SQLiteStatementUtil.getColumnIndex(_stmt, "email");
         int _cursorIndexOfTimezone = SQLiteStatementUtil.getColumnIndex(_stmt, "timezone");
         int _cursorIndexOfTermsAgreed = SQLiteStatementUtil.getColumnIndex(_stmt, "terms_agreed");
         int _cursorIndexOfRole = SQLiteStatementUtil.getColumnIndex(_stmt, "role");
         int _cursorIndexOfAppVersion = SQLiteStatementUtil.getColumnIndex(_stmt, "app_version");
         if (_stmt.step()) {
            int _tmpId = (int) _stmt.getLong(_cursorIndexOfId);
            // Each nullable text column is checked with isNull first, so a NULL value comes back
            // as a Java null.
            String _tmpAuthorizationToken = _stmt.isNull(_cursorIndexOfAuthorizationToken) ? null : _stmt.getText(_cursorIndexOfAuthorizationToken);
            String _tmpUsername = _stmt.isNull(_cursorIndexOfUsername) ? null : _stmt.getText(_cursorIndexOfUsername);
            String _tmpTimezone = null;
            if (!_stmt.isNull(_cursorIndexOfTimezone)) {
               _tmpTimezone = _stmt.getText(_cursorIndexOfTimezone);
            }

            // Any nonzero value maps to true, matching the 1 or 0 the adapter writes.
            boolean _tmpTermsAgreed = (int) _stmt.getLong(_cursorIndexOfTermsAgreed) != 0;
            int _tmpRole = (int) _stmt.getLong(_cursorIndexOfRole);
            int _tmpAppVersion = (int) _stmt.getLong(_cursorIndexOfAppVersion);
            user = new RoomUser(_tmpId, _tmpAuthorizationToken, _tmpUsername, _tmpTimezone, _tmpTermsAgreed, _tmpRole, _tmpAppVersion);
         } else {
            user = null;
         }
      } finally {
         _stmt.close();
      }

      return user;
   }

   private static final Unit insertBlock(UserDao_Impl dao, RoomUser roomUser, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.__insertAdapterOfRoomUser.insert(_connection, roomUser);
      return Unit.INSTANCE;
   }

   @Override
   public void deleteAll() {
      // Clears the whole user table inside a write transaction.
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         return UserDao_Impl.runDeleteAll("DELETE FROM roomuser", _connection);
      });
   }

   @Override
   public RoomUser getUser() {
      // Read-only call without a transaction. If several rows exist, limit 1 without ORDER BY
      // picks one without any defined ordering.
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         return UserDao_Impl.runGetUser("SELECT * from roomuser limit 1", _connection);
      });
   }

   @Override
   public void insert(RoomUser roomUser) {
      Intrinsics.checkNotNullParameter(roomUser, "roomUser");
      // Write inside a transaction. A null roomUser has already been rejected by the check above.
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         return UserDao_Impl.runInsert(this, roomUser, _connection);
      });
   }

   /**
    * getRequiredConverters returns an empty list.
    */
   public static final class Companion {
      private Companion() {
      }

      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
