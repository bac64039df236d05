/*
 * Stores and looks up cache rows in the RoomCacheEntry table, each linking a user number id and a
 * date to a tracked number id. Every public operation runs its SQL through DBUtil.performBlocking
 * on the shared RoomDatabase. insert and deleteAll run in a writable transaction, and
 * getCacheEntry runs on a read-only connection without one. Dates reach the database only as the
 * nullable Long that the Converters field produces, so writing a row and matching one by date use
 * the same conversion.
 */
package com.briderix.database_and_network.dao;

import com.briderix.database_and_network.converters.Converters;
import com.briderix.database_and_network.data.RoomCacheEntry;

import java.util.Date;
import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class CacheEntryDao_Impl implements CacheEntryDao {
  public static final Companion Companion = new Companion(null);

  /**
   * Source of the connection for every method, taken through DBUtil.performBlocking; it is set
   * once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Shared by the insert binding and the date lookup, so both turn a Date into the same stored
   * number.
   */
  private final Converters __converters = new Converters();

  /**
   * Built once in the constructor and reused for every insert; it holds the SQL and how each
   * entity field maps to its placeholder.
   */
  private final EntityInsertAdapter<RoomCacheEntry> __insertAdapterOfRoomCacheEntry;

  public CacheEntryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRoomCacheEntry = new EntityInsertAdapter<RoomCacheEntry>() {
      @Override
      protected String createQuery() {
        // A row that clashes with an existing key or unique constraint is replaced instead of
        // causing an error, so inserting an entry whose key already exists overwrites it.
        return "INSERT OR REPLACE INTO `RoomCacheEntry` (`id`,`user_number_id`,`date`,`tracked_number_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final RoomCacheEntry entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserNumberId());
        final Date _tmp = entity.getDate();
        final Long _tmp_1 = __converters.dateToTimestamp(_tmp);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        statement.bindLong(4, entity.getTrackedNumberId());
      }
    };
  }

  @Override
  public void insert(final RoomCacheEntry cacheEntry) {
    // The flags ask for a writable connection and a transaction, so a failed insert leaves no
    // partial change.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRoomCacheEntry.insert(_connection, cacheEntry);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM roomcacheentry";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    });
  }

  @Override
  public RoomCacheEntry getCacheEntry(final int number, final Date date) {
    final String _sql = "SELECT * from roomcacheentry where user_number_id = ? and date = ?  limit 1";
    // Read-only and outside a transaction, because the query only reads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, number);
        _argIndex = 2;
        final Long _tmp = __converters.dateToTimestamp(date);
        // If the date converts to null, the NULL bound here makes date = ? never true in SQL, so
        // the method returns null even when rows with a NULL date exist.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserNumberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_number_id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfTrackedNumberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tracked_number_id");
        final RoomCacheEntry _result;
        // Only the first row is read; with no match the result is null, so callers must handle a
        // missing entry.
        if (_stmt.step()) {
          final int _tmpId;
          // The id comes back as a long and is narrowed to int for the constructor, while the user
          // and tracked number ids stay long.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final long _tmpUserNumberId;
          _tmpUserNumberId = _stmt.getLong(_columnIndexOfUserNumberId);
          final Date _tmpDate;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate);
          }
          _tmpDate = __converters.fromTimestamp(_tmp_1);
          final long _tmpTrackedNumberId;
          _tmpTrackedNumberId = _stmt.getLong(_columnIndexOfTrackedNumberId);
          _result = new RoomCacheEntry(_tmpId,_tmpUserNumberId,_tmpDate,_tmpTrackedNumberId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  public static final class Companion {
    // Used by the static initializer of the enclosing class.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Reports no converter classes for the database to supply; the Converters used here is created
     * by this class itself.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    private Companion() {}
  }
}
