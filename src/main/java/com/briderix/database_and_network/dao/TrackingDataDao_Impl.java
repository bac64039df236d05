/*
 * Stores and queries tracking rows, each pairing a tracked-number id with an online flag and a
 * timestamp. Each public DAO method hands a lambda to DBUtil.performBlocking, which calls a public
 * static run* method. That method forwards to a private *Block method that prepares the SQL on the
 * supplied connection, binds parameters, steps and closes the statement. Reads run as read-only
 * without a transaction, and writes run as not read-only inside a transaction. Both insert paths
 * reuse one adapter held in a field, and a single Converters instance serves the adapter and both
 * queries.
 */
package com.briderix.database_and_network.dao;

import com.briderix.database_and_network.converters.Converters;
import com.briderix.database_and_network.data.RoomTrackingData;

import java.util.ArrayList;
import java.util.Date;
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
 * Room-style DAO for RoomTrackingData rows; every query runs through DBUtil.performBlocking on the
 * RoomDatabase, and Date values cross the boundary via Converters as nullable epoch longs.
 */
public final class TrackingDataDao_Impl implements TrackingDataDao {
   /**
    * Its only method, getRequiredConverters, returns an empty list.
    */
   public static final Companion Companion = new Companion(null);
   /**
    * Turns a Date into a nullable Long for binding and turns a nullable Long back into a Date when
    * reading rows.
    */
   private final Converters __converters;
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfRoomTrackingData;

   public TrackingDataDao_Impl(RoomDatabase __db) {
      Intrinsics.checkNotNullParameter(__db, "__db");
      this.__converters = new Converters();
      this.__db = __db;
      // Anonymous insert adapter. Because the SQL uses INSERT OR REPLACE, a row that conflicts
      // with an existing one overwrites it instead of being rejected.
      this.__insertAdapterOfRoomTrackingData = new EntityInsertAdapter() {
         @Override
         public void bind(SQLiteStatement statement, Object entity) {
            bind(statement, (RoomTrackingData) entity);
         }

         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `RoomTrackingData` (`id`,`online`,`timestamp`,`tracked_number_id`) VALUES (?,?,?,?)";
         }

         protected void bind(SQLiteStatement statement, RoomTrackingData entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            statement.bindLong(1, entity.getId());
            // The online flag is stored as 1 for true and 0 for false.
            statement.bindLong(2, (long)(entity.getOnline()?1:0));
            Date date = entity.getTimestamp();
            Long tmp = TrackingDataDao_Impl.this.__converters.dateToTimestamp(date);
            // When the converter yields null, placeholder 3 is bound as SQL NULL rather than as a
            // number.
            if (tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, tmp);
            }

            statement.bindLong(4, entity.getTrackedNumberId());
         }
      };
   }

   // Static entry points called from the lambdas handed to DBUtil.performBlocking.
   public static Unit runInsert(TrackingDataDao_Impl dao, RoomTrackingData roomTrackingData, SQLiteConnection connection) {
      return insertBlock(dao, roomTrackingData, connection);
   }

   public static RoomTrackingData runGetFirstResultOfNextDay(String sql, int trackedNumberId, boolean online, TrackingDataDao_Impl dao, Date timestampDown, SQLiteConnection connection) {
      return getFirstResultOfNextDayBlock(sql, trackedNumberId, online, dao, timestampDown, connection);
   }

   public static Unit runInsertAll(TrackingDataDao_Impl dao, List roomTrackingData, SQLiteConnection connection) {
      return insertAllBlock(dao, roomTrackingData, connection);
   }

   public static List runGetTrackingData(String sql, int trackedNumberId, TrackingDataDao_Impl dao, Date timestampDown, Date timestampUp, SQLiteConnection connection) {
      return getTrackingDataBlock(sql, trackedNumberId, dao, timestampDown, timestampUp, connection);
   }

   /**
    * Runs a statement that returns no rows, so a single step executes it. The finally block closes
    * the statement even if the step throws.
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

   public static Unit runDeleteAll(String sql, SQLiteConnection connection) {
      return deleteAllBlock(sql, connection);
   }

   /**
    * Returns the earliest row at or after timestampDown for the given tracked number and online
    * state, or null when nothing matches. Parameters are bound in placeholder order: the tracked
    * number, then online as 1 or 0, then the converted timestamp.
    */
   private static final RoomTrackingData getFirstResultOfNextDayBlock(String sql, int trackedNumberId, boolean online, TrackingDataDao_Impl dao, Date timestampDown, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement _stmt = _connection.prepare(sql);

      RoomTrackingData data;
      try {
         _stmt.bindLong(1, (long)trackedNumberId);
         _stmt.bindLong(2, (long)(online?1:0));
         Long _tmp = dao.__converters.dateToTimestamp(timestampDown);
         if (_tmp == null) {
            _stmt.bindNull(3);
         } else {
            _stmt.bindLong(3, _tmp);
         }

         // Columns are looked up by name because the query selects *, so the code does not depend
         // on where each column sits in the table.
         int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
         int _cursorIndexOfOnline = SQLiteStatementUtil.getColumnIndex(_stmt, "online");
         int _cursorIndexOfTimestamp = SQLiteStatementUtil.getColumnIndex(_stmt, "timestamp");
         int _cursorIndexOfTrackedNumberId = SQLiteStatementUtil.getColumnIndex(_stmt, "tracked_number_id");
         // Only the first row is read. The SQL orders by timestamp with limit 1, so this is the
         // earliest qualifying row.
         if (_stmt.step()) {
            long _tmpId = _stmt.getLong(_cursorIndexOfId);
            // Any nonzero stored value maps to true.
            boolean _tmpOnline = (int) _stmt.getLong(_cursorIndexOfOnline) != 0;
            Long _tmpTimestampValue = null;
            // Checking isNull first keeps a NULL timestamp from being read as 0, so fromTimestamp
            // receives null instead.
            if (!_stmt.isNull(_cursorIndexOfTimestamp)) {
               _tmpTimestampValue = _stmt.getLong(_cursorIndexOfTimestamp);
            }

            Date _tmpTimestamp = dao.__converters.fromTimestamp(_tmpTimestampValue);
            long _tmpTrackedNumberId = _stmt.getLong(_cursorIndexOfTrackedNumberId);
            data = new RoomTrackingData(_tmpId, _tmpOnline, _tmpTimestamp, _tmpTrackedNumberId);
         } else {
            data = null;
         }
      } finally {
         _stmt.close();
      }

      return data;
   }

   /**
    * Collects every row of the tracked number whose timestamp lies in the closed range from
    * timestampDown to timestampUp. For example, bounds 1000 and 2000 include rows stamped 1000 and
    * 2000. When nothing matches, the result is an empty list, not null. The SQL has no ORDER BY,
    * so row order is whatever SQLite returns.
    */
   private static final List getTrackingDataBlock(String sql, int trackedNumberId, TrackingDataDao_Impl dao, Date timestampDown, Date timestampUp, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement _stmt = _connection.prepare(sql);

      try {
         _stmt.bindLong(1, (long)trackedNumberId);
         Long _tmp = dao.__converters.dateToTimestamp(timestampDown);
         if (_tmp == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindLong(2, _tmp);
         }

         Long _tmp_1 = dao.__converters.dateToTimestamp(timestampUp);
         if (_tmp_1 == null) {
            _stmt.bindNull(3);
         } else {
            _stmt.bindLong(3, _tmp_1);
         }

         int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
         int _cursorIndexOfOnline = SQLiteStatementUtil.getColumnIndex(_stmt, "online");
         int _cursorIndexOfTimestamp = SQLiteStatementUtil.getColumnIndex(_stmt, "timestamp");
         int _cursorIndexOfTrackedNumberId = SQLiteStatementUtil.getColumnIndex(_stmt, "tracked_number_id");
         ArrayList _result = new ArrayList();

         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_cursorIndexOfId);
            boolean _tmpOnline = (int) _stmt.getLong(_cursorIndexOfOnline) != 0;
            Long _tmpTimestampValue = _stmt.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfTimestamp));
            Date _tmpTimestamp = dao.__converters.fromTimestamp(_tmpTimestampValue);
            long _tmpTrackedNumberId = _stmt.getLong(_cursorIndexOfTrackedNumberId);
            _result.add(new RoomTrackingData(_tmpId, _tmpOnline, _tmpTimestamp, _tmpTrackedNumberId));
         }

         // Returning from inside try still runs the finally block, so the statement is closed
         // before the list reaches the caller.
         return _result;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Single-row insert through the shared adapter, on the connection that performBlocking
    * supplies.
    */
   private static final Unit insertBlock(TrackingDataDao_Impl dao, RoomTrackingData roomTrackingData, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.__insertAdapterOfRoomTrackingData.insert(_connection, roomTrackingData);
      return Unit.INSTANCE;
   }

   private static final Unit insertAllBlock(TrackingDataDao_Impl dao, List roomTrackingData, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // Uses the list overload of the same adapter, which executes the INSERT OR REPLACE once for
      // each element on this one connection.
      dao.__insertAdapterOfRoomTrackingData.insert(_connection, roomTrackingData);
      return Unit.INSTANCE;
   }

   @Override
   public void deleteAll() {
      // Removes every tracking row in one write transaction. The lowercase table name still
      // matches because SQLite table names are case-insensitive.
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         return TrackingDataDao_Impl.runDeleteAll("DELETE FROM roomtrackingdata", _connection);
      });
   }

   @Override
   public RoomTrackingData getFirstResultOfNextDay(int trackedNumberId, Date timestampDown, boolean online) {
      // A null timestampDown makes this check throw before any database work begins.
      Intrinsics.checkNotNullParameter(timestampDown, "timestampDown");
      // Returns null when no row matches, for example when the tracked number has no row in that
      // online state at or after timestampDown.
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         return TrackingDataDao_Impl.runGetFirstResultOfNextDay("SELECT * from roomtrackingdata where tracked_number_id = ? and online = ? and timestamp >= ? order by timestamp limit 1",
                 trackedNumberId, online, this, timestampDown, _connection);
      });
   }

   @Override
   public List<RoomTrackingData> getTrackingData(int trackedNumberId, Date timestampDown, Date timestampUp) {
      Intrinsics.checkNotNullParameter(timestampDown, "timestampDown");
      Intrinsics.checkNotNullParameter(timestampUp, "timestampUp");
      // performBlocking returns an untyped value here, so the result is cast to List.
      return (List)DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         return TrackingDataDao_Impl.runGetTrackingData("SELECT * from roomtrackingdata where tracked_number_id = ? and timestamp >= ? and timestamp <= ?",
                 trackedNumberId, this, timestampDown, timestampUp, _connection);
      });
   }

   @Override
   public void insert(RoomTrackingData roomTrackingData) {
      Intrinsics.checkNotNullParameter(roomTrackingData, "roomTrackingData");
      // The insert runs as a write inside a transaction, using the adapter stored in this DAO.
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         return TrackingDataDao_Impl.runInsert(this, roomTrackingData, _connection);
      });
   }

   @Override
   public void insertAll(List<RoomTrackingData> roomTrackingData) {
      Intrinsics.checkNotNullParameter(roomTrackingData, "roomTrackingData");
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         return TrackingDataDao_Impl.runInsertAll(this, roomTrackingData, _connection);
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
