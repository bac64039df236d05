/*
 * Stores notification settings keyed by phone number in the RoomNotificationSetting table and
 * reads them back, one number at a time or all together. Writes go through a shared insert adapter
 * inside a writable transaction, and deleteAll clears the table inside a transaction too. Both
 * readers run on a read-only connection through DBUtil.performBlocking. The readers build
 * RoomNotificationSetting objects with the same column steps, so a column change must be made in
 * the insert binding and in both readers.
 */
package com.briderix.database_and_network.dao;

import com.briderix.database_and_network.data.RoomNotificationSetting;

import java.util.ArrayList;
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

public final class NotificationSettingDao_Impl implements NotificationSettingDao {
  public static final Companion Companion = new Companion(null);

  private final RoomDatabase __db;

  /**
   * Built once in the constructor; every insert call reuses its SQL and its field-to-placeholder
   * binding.
   */
  private final EntityInsertAdapter<RoomNotificationSetting> __insertAdapterOfRoomNotificationSetting;

  public NotificationSettingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRoomNotificationSetting = new EntityInsertAdapter<RoomNotificationSetting>() {
      @Override
      protected String createQuery() {
        // A row that clashes on a key or unique column is replaced, so saving a setting whose key
        // already exists overwrites it instead of adding a second row.
        return "INSERT OR REPLACE INTO `RoomNotificationSetting` (`phone_number`,`notification_enabled`,`offline_enabled`,`uuid`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final RoomNotificationSetting entity) {
        final String _tmp = entity.getPhoneNumber();
        // phone_number may be null and is then stored as SQL NULL; such a row cannot be found by
        // getByPhoneNumber, because phone_number = ? is never true for NULL.
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        // The two flags are stored as 1 or 0, and both readers treat any non-zero value as true.
        final int _tmp_1 = entity.getNotificationEnabled() ? 1 : 0;
        statement.bindLong(2, (long) (_tmp_1));
        final int _tmp_2 = entity.getOfflineEnabled() ? 1 : 0;
        statement.bindLong(3, (long) (_tmp_2));
        // uuid is a long and is bound with no null branch.
        statement.bindLong(4, entity.getUuid());
      }
    };
  }

  @Override
  public void insert(final RoomNotificationSetting roomNotificationSetting) {
    // Writable connection in a transaction, so a failure rolls the insert back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRoomNotificationSetting.insert(_connection, roomNotificationSetting);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM roomnotificationsetting";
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
  public RoomNotificationSetting getByPhoneNumber(final String phoneNumber) {
    final String _sql = "SELECT * from roomnotificationsetting where phone_number = ? limit 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The number is matched by exact text equality, so a number stored with different spacing
        // or a different prefix does not match.
        _stmt.bindText(_argIndex, phoneNumber);
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _columnIndexOfNotificationEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_enabled");
        final int _columnIndexOfOfflineEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offline_enabled");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final RoomNotificationSetting _result;
        // Only the first matching row is read; if none matches, the method returns null.
        if (_stmt.step()) {
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          final boolean _tmpNotificationEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfNotificationEnabled));
          _tmpNotificationEnabled = _tmp != 0;
          final boolean _tmpOfflineEnabled;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfOfflineEnabled));
          _tmpOfflineEnabled = _tmp_1 != 0;
          final long _tmpUuid;
          // uuid keeps the full long value, with no narrowing cast.
          _tmpUuid = _stmt.getLong(_columnIndexOfUuid);
          _result = new RoomNotificationSetting(_tmpPhoneNumber,_tmpNotificationEnabled,_tmpOfflineEnabled,_tmpUuid);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<RoomNotificationSetting> getAll() {
    final String _sql = "SELECT * from roomnotificationsetting";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _columnIndexOfNotificationEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_enabled");
        final int _columnIndexOfOfflineEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offline_enabled");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        // Returns an empty list, not null, when the table has no rows.
        final List<RoomNotificationSetting> _result = new ArrayList<RoomNotificationSetting>();
        // Each step moves to the next row until step returns false; row order is whatever SQLite
        // returns, as the query has no ORDER BY.
        while (_stmt.step()) {
          final RoomNotificationSetting _item;
          final String _tmpPhoneNumber;
          // Same null handling as getByPhoneNumber, so a NULL phone_number reads back as null.
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          final boolean _tmpNotificationEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfNotificationEnabled));
          _tmpNotificationEnabled = _tmp != 0;
          final boolean _tmpOfflineEnabled;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfOfflineEnabled));
          _tmpOfflineEnabled = _tmp_1 != 0;
          final long _tmpUuid;
          _tmpUuid = _stmt.getLong(_columnIndexOfUuid);
          _item = new RoomNotificationSetting(_tmpPhoneNumber,_tmpNotificationEnabled,_tmpOfflineEnabled,_tmpUuid);
          _result.add(_item);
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

    public final List<KClass<?>> getRequiredConverters() {
      // No converter classes are needed, because booleans, text and longs are bound directly.
      return Collections.emptyList();
    }

    private Companion() {}
  }
}
