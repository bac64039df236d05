/*
 * Keeps the list of contacts in the RoomContact table: insertContacts writes a batch, deleteAll
 * clears the table and getAll reads every row back. Each method runs its statement through
 * DBUtil.performBlocking on the shared RoomDatabase, with writes inside a writable transaction and
 * the read on a read-only connection. The insert adapter built in the constructor and the loop in
 * getAll must agree column for column. expire_date passes through Converters as a nullable Long,
 * and the three flags are stored as 1 or 0. nickname and profile may be NULL, while phone_number
 * has no null branch on either side.
 */
package com.briderix.database_and_network.dao;

import com.briderix.database_and_network.converters.Converters;
import com.briderix.database_and_network.data.RoomContact;

import java.util.ArrayList;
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

public final class ContactDao_Impl implements ContactDao {
  public static final Companion Companion = new Companion(null);

  private final RoomDatabase __db;

  /**
   * Converts expire_date on write, from Date to Long, and on read, from Long to Date.
   */
  private final Converters __converters = new Converters();

  /**
   * Prepared once with the column list; insertContacts reuses it for every element of a batch.
   */
  private final EntityInsertAdapter<RoomContact> __insertAdapterOfRoomContact;

  public ContactDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRoomContact = new EntityInsertAdapter<RoomContact>() {
      @Override
      protected String createQuery() {
        // Each contact whose key or unique columns match an existing row replaces that row, so
        // inserting the list again overwrites stored contacts instead of throwing.
        return "INSERT OR REPLACE INTO `RoomContact` (`id`,`sort_order`,`tracked_number_id`,`phone_number`,`expire_date`,`trial`,`validating`,`eligible_for_rating_trial`,`nickname`,`works`,`profile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement, final RoomContact entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSortOrder());
        statement.bindLong(3, entity.getTrackedNumberId());
        statement.bindText(4, entity.getPhoneNumber());
        final Date _tmp = entity.getExpireDate();
        final Long _tmp_1 = __converters.dateToTimestamp(_tmp);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // Booleans are stored as 1 for true and 0 for false; getAll turns any non-zero value back
        // into true.
        final int _tmp_2 = entity.getTrial() ? 1 : 0;
        statement.bindLong(6, (long) (_tmp_2));
        final int _tmp_3 = entity.getValidating() ? 1 : 0;
        statement.bindLong(7, (long) (_tmp_3));
        final int _tmp_4 = entity.getEligibleForRatingTrial() ? 1 : 0;
        statement.bindLong(8, (long) (_tmp_4));
        final String _tmp_5 = entity.getNickname();
        // Nickname and profile are optional: null is written as SQL NULL, and getAll checks isNull
        // before reading them as text.
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        statement.bindLong(10, entity.getWorks());
        final String _tmp_6 = entity.getProfile();
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_6);
        }
      }
    };
  }

  @Override
  public void insertContacts(final List<RoomContact> contacts) {
    // The whole list is inserted in one writable transaction, so an exception during the batch
    // rolls back the contacts already written; an empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRoomContact.insert(_connection, contacts);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM roomcontact";
    // Removes every row in one transaction; the statement is closed in finally even if step
    // throws.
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
  public List<RoomContact> getAll() {
    final String _sql = "SELECT * FROM roomcontact";
    // Read-only and without a transaction, because it runs a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once before the loop; a column missing from the
        // result throws here instead of partway through the rows.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_order");
        final int _columnIndexOfTrackedNumberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tracked_number_id");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _columnIndexOfExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expire_date");
        final int _columnIndexOfTrial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trial");
        final int _columnIndexOfValidating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validating");
        final int _columnIndexOfEligibleForRatingTrial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eligible_for_rating_trial");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfWorks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "works");
        final int _columnIndexOfProfile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile");
        // An empty table yields an empty list, never null.
        final List<RoomContact> _result = new ArrayList<RoomContact>();
        while (_stmt.step()) {
          final RoomContact _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          final int _tmpTrackedNumberId;
          // id, sort_order, tracked_number_id and works are all read as long and narrowed to int
          // for the RoomContact constructor.
          _tmpTrackedNumberId = (int) (_stmt.getLong(_columnIndexOfTrackedNumberId));
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          final Date _tmpExpireDate;
          final Long _tmp;
          // A NULL expire_date is passed to the converter as null instead of being read with
          // getLong, which would give 0.
          if (_stmt.isNull(_columnIndexOfExpireDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpireDate);
          }
          _tmpExpireDate = __converters.fromTimestamp(_tmp);
          final boolean _tmpTrial;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfTrial));
          // A stored 1 gives true and 0 gives false; any other non-zero value, such as 2, also
          // reads as true.
          _tmpTrial = _tmp_1 != 0;
          final boolean _tmpValidating;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfValidating));
          _tmpValidating = _tmp_2 != 0;
          final boolean _tmpEligibleForRatingTrial;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfEligibleForRatingTrial));
          _tmpEligibleForRatingTrial = _tmp_3 != 0;
          final String _tmpNickname;
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname);
          }
          final int _tmpWorks;
          _tmpWorks = (int) (_stmt.getLong(_columnIndexOfWorks));
          final String _tmpProfile;
          if (_stmt.isNull(_columnIndexOfProfile)) {
            _tmpProfile = null;
          } else {
            _tmpProfile = _stmt.getText(_columnIndexOfProfile);
          }
          // Arguments follow the constructor's order, which is also the column order of the insert
          // query.
          _item = new RoomContact(_tmpId,_tmpSortOrder,_tmpTrackedNumberId,_tmpPhoneNumber,_tmpExpireDate,_tmpTrial,_tmpValidating,_tmpEligibleForRatingTrial,_tmpNickname,_tmpWorks,_tmpProfile);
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

    /**
     * Empty: the Converters this class needs is created by the class itself, not supplied by the
     * database.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    private Companion() {}
  }
}
