/*
 * Saves and reads a configuration record in the RoomInitialConfiguration table. insert writes or
 * overwrites a record, deleteAll empties the table, and getInitialConfiguration returns the first
 * row, or null when the table is empty. Each method goes through DBUtil.performBlocking on the
 * shared RoomDatabase; the writes run in a writable transaction and the read runs on a read-only
 * connection. Every text column is written with a null check and read back with an isNull check,
 * while rating_for_trial is a boolean stored as 1 or 0. No field here needs conversion, so unlike
 * the contact and cache DAOs this class holds no Converters instance.
 */
package com.briderix.database_and_network.dao;

import com.briderix.database_and_network.data.RoomInitialConfiguration;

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

public final class InitialConfigurationDao_Impl implements InitialConfigurationDao {
  public static final Companion Companion = new Companion(null);

  /**
   * Source of every connection; set once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the nine-column insert SQL and binds a RoomInitialConfiguration to it; every insert call
   * reuses it.
   */
  private final EntityInsertAdapter<RoomInitialConfiguration> __insertAdapterOfRoomInitialConfiguration;

  public InitialConfigurationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRoomInitialConfiguration = new EntityInsertAdapter<RoomInitialConfiguration>() {
      @Override
      protected String createQuery() {
        // A record whose key or unique columns clash with a stored one replaces it instead of
        // throwing. The column is named updateLink in camel case while the others use snake case,
        // and getInitialConfiguration looks it up by that exact name.
        return "INSERT OR REPLACE INTO `RoomInitialConfiguration` (`id`,`updateLink`,`support_email`,`firebase_sender_id`,`firebase_application_id`,`firebase_api_key`,`announcement_message`,`announcement_link`,`rating_for_trial`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final RoomInitialConfiguration entity) {
        // The id has no null branch; it is bound directly as a long.
        statement.bindLong(1, entity.getId());
        final String _tmp = entity.getUpdateLink();
        // Each of the seven text fields follows the same pattern: null becomes SQL NULL, and
        // anything else is bound as text at its fixed position, from 2 to 8.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = entity.getSupportEmail();
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = entity.getFirebaseSenderId();
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = entity.getFirebaseApplicationId();
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        final String _tmp_4 = entity.getFirebaseApiKey();
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_4);
        }
        final String _tmp_5 = entity.getAnnouncementMessage();
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_5);
        }
        final String _tmp_6 = entity.getAnnouncementLink();
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_6);
        }
        // true is stored as 1 and false as 0; reading maps any non-zero value back to true.
        final int _tmp_7 = entity.getRatingForTrial() ? 1 : 0;
        statement.bindLong(9, (long) (_tmp_7));
      }
    };
  }

  @Override
  public void insert(final RoomInitialConfiguration initialconfiguration) {
    // Writable connection inside a transaction, so the single insert either completes or leaves
    // the table unchanged.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRoomInitialConfiguration.insert(_connection, initialconfiguration);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM roominitialconfiguration";
    // Clears the stored configuration; getInitialConfiguration then returns null until the next
    // insert.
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
  public RoomInitialConfiguration getInitialConfiguration() {
    // Only one row is fetched, and with several rows present the one returned is not fixed,
    // because the query has no ORDER BY.
    final String _sql = "SELECT * from roominitialconfiguration limit 1";
    // Read-only and outside a transaction, because only a single SELECT runs.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each index is resolved by column name; a result lacking any of these names throws before
        // any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUpdateLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateLink");
        final int _columnIndexOfSupportEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "support_email");
        final int _columnIndexOfFirebaseSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firebase_sender_id");
        final int _columnIndexOfFirebaseApplicationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firebase_application_id");
        final int _columnIndexOfFirebaseApiKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firebase_api_key");
        final int _columnIndexOfAnnouncementMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "announcement_message");
        final int _columnIndexOfAnnouncementLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "announcement_link");
        final int _columnIndexOfRatingForTrial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating_for_trial");
        final RoomInitialConfiguration _result;
        // With no row there is no stored configuration, and the method returns null instead of an
        // empty record.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpUpdateLink;
          // Each text column is checked with isNull first, so a NULL comes back as null and not as
          // text.
          if (_stmt.isNull(_columnIndexOfUpdateLink)) {
            _tmpUpdateLink = null;
          } else {
            _tmpUpdateLink = _stmt.getText(_columnIndexOfUpdateLink);
          }
          final String _tmpSupportEmail;
          if (_stmt.isNull(_columnIndexOfSupportEmail)) {
            _tmpSupportEmail = null;
          } else {
            _tmpSupportEmail = _stmt.getText(_columnIndexOfSupportEmail);
          }
          final String _tmpFirebaseSenderId;
          if (_stmt.isNull(_columnIndexOfFirebaseSenderId)) {
            _tmpFirebaseSenderId = null;
          } else {
            _tmpFirebaseSenderId = _stmt.getText(_columnIndexOfFirebaseSenderId);
          }
          final String _tmpFirebaseApplicationId;
          if (_stmt.isNull(_columnIndexOfFirebaseApplicationId)) {
            _tmpFirebaseApplicationId = null;
          } else {
            _tmpFirebaseApplicationId = _stmt.getText(_columnIndexOfFirebaseApplicationId);
          }
          final String _tmpFirebaseApiKey;
          if (_stmt.isNull(_columnIndexOfFirebaseApiKey)) {
            _tmpFirebaseApiKey = null;
          } else {
            _tmpFirebaseApiKey = _stmt.getText(_columnIndexOfFirebaseApiKey);
          }
          final String _tmpAnnouncementMessage;
          if (_stmt.isNull(_columnIndexOfAnnouncementMessage)) {
            _tmpAnnouncementMessage = null;
          } else {
            _tmpAnnouncementMessage = _stmt.getText(_columnIndexOfAnnouncementMessage);
          }
          final String _tmpAnnouncementLink;
          if (_stmt.isNull(_columnIndexOfAnnouncementLink)) {
            _tmpAnnouncementLink = null;
          } else {
            _tmpAnnouncementLink = _stmt.getText(_columnIndexOfAnnouncementLink);
          }
          final boolean _tmpRatingForTrial;
          final int _tmp;
          // For example, a stored 1 gives true and 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfRatingForTrial));
          _tmpRatingForTrial = _tmp != 0;
          // Arguments are passed in the same order as the columns in the insert query.
          _result = new RoomInitialConfiguration(_tmpId,_tmpUpdateLink,_tmpSupportEmail,_tmpFirebaseSenderId,_tmpFirebaseApplicationId,_tmpFirebaseApiKey,_tmpAnnouncementMessage,_tmpAnnouncementLink,_tmpRatingForTrial);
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
     * No converter classes are reported, since no field in this class goes through a converter.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    private Companion() {}
  }
}
