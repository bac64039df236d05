/*
 * Implements the app's Room database: it defines six tables, creates and drops them, checks the
 * tables in the database file against the expected columns, and hands out one DAO per table. Room
 * calls createOpenDelegate when it opens the file. The delegate builds the tables in a fresh
 * database, checks each table's shape in onValidateSchema, and on every open connects the
 * invalidation tracker to the connection. Each DAO getter builds its DAO on first use and passes
 * this database to it. The same table names recur in clearAllTables, createInvalidationTracker,
 * createAllTables, dropAllTables and onValidateSchema, so a table change must be made in all of
 * them together.
 */
package com.briderix.database_and_network;

import androidx.room.InvalidationTracker;

import com.briderix.database_and_network.dao.CacheEntryDao;
import com.briderix.database_and_network.dao.CacheEntryDao_Impl;
import com.briderix.database_and_network.dao.ContactDao;
import com.briderix.database_and_network.dao.ContactDao_Impl;
import com.briderix.database_and_network.dao.InitialConfigurationDao;
import com.briderix.database_and_network.dao.InitialConfigurationDao_Impl;
import com.briderix.database_and_network.dao.NotificationSettingDao;
import com.briderix.database_and_network.dao.NotificationSettingDao_Impl;
import com.briderix.database_and_network.dao.TrackingDataDao;
import com.briderix.database_and_network.dao.TrackingDataDao_Impl;
import com.briderix.database_and_network.dao.UserDao;
import com.briderix.database_and_network.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field holds a Kotlin lazy initializer. The DAO object is built only when its getter
    // is first called, and the same instance is returned afterwards. Kotlin's default lazy mode
    // synchronizes that first creation, so threads that race on a getter still share one instance.
    private final Lazy _contactDao = LazyKt.lazy(() -> new ContactDao_Impl(AppDatabase_Impl.this));
    private final Lazy _initialConfigurationDao = LazyKt.lazy(() -> new InitialConfigurationDao_Impl(AppDatabase_Impl.this));
    private final Lazy _cacheEntryDao = LazyKt.lazy(() -> new CacheEntryDao_Impl(AppDatabase_Impl.this));
    private final Lazy _userDao = LazyKt.lazy(() -> new UserDao_Impl(AppDatabase_Impl.this));
    private final Lazy _trackingDataDao = LazyKt.lazy(() -> new TrackingDataDao_Impl(AppDatabase_Impl.this));
    private final Lazy _notificationSettingDao = LazyKt.lazy(() -> new NotificationSettingDao_Impl(AppDatabase_Impl.this));

    @Override
    public CacheEntryDao cacheEntryDao() {
        // getValue builds the DAO on the first call. The cast is needed because the Lazy field has
        // no type argument, so getValue returns a plain Object; the other five getters work the
        // same way.
        return (CacheEntryDao)this._cacheEntryDao.getValue();
    }

    @Override
    public void clearAllTables() {
        // The false argument tells performClear that no foreign keys need handling, which matches
        // the empty foreign-key set of every table in onValidateSchema. The list must name all six
        // tables, or rows in a table left out survive a clear.
        super.performClear(false, "RoomContact", "RoomInitialConfiguration", "RoomCacheEntry", "RoomUser", "RoomTrackingData", "RoomNotificationSetting");
    }

    @Override
    public ContactDao contactDao() {
        return (ContactDao)this._contactDao.getValue();
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        // No automatic migrations are declared, so the spec map is not read and an empty list is
        // returned. Schema upgrades rely only on the manual migration added when the database is
        // built.
        return new ArrayList<>();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow-table or view mappings exist, so both maps stay empty.
        final Map<String, String> shadowTablesMap = new LinkedHashMap();
        Map<String, Set<String>> viewTables = new LinkedHashMap();
        // Observers are notified only for the six tables named here. A table left out would change
        // without invalidating the queries that read it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "RoomContact", "RoomInitialConfiguration", "RoomCacheEntry", "RoomUser", "RoomTrackingData", "RoomNotificationSetting");
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Empty, because createAutoMigrations declares no migrations that would need a spec.
        return new LinkedHashSet<>();
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Maps each DAO interface to the converter classes its implementation reports, so Room can
        // check, when the database is set up, that every required converter was supplied.
        Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<>();
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ContactDao.class), ContactDao_Impl.Companion.getRequiredConverters());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(InitialConfigurationDao.class), InitialConfigurationDao_Impl.Companion.getRequiredConverters());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CacheEntryDao.class), CacheEntryDao_Impl.Companion.getRequiredConverters());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(UserDao.class), UserDao_Impl.Companion.getRequiredConverters());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TrackingDataDao.class), TrackingDataDao_Impl.Companion.getRequiredConverters());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NotificationSettingDao.class), NotificationSettingDao_Impl.Companion.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public InitialConfigurationDao initialConfigurationDao() {
        return (InitialConfigurationDao)this._initialConfigurationDao.getValue();
    }

    @Override
    public NotificationSettingDao notificationSettingDao() {
        return (NotificationSettingDao)this._notificationSettingDao.getValue();
    }

    @Override
    public TrackingDataDao trackingDataDao() {
        return (TrackingDataDao)this._trackingDataDao.getValue();
    }

    @Override
    public UserDao userDao() {
        return (UserDao)this._userDao.getValue();
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The first argument, 9, is the schema version Room compares with the version stored in
        // the file. An older file runs the registered migrations, such as the one from 8 to 9. The
        // second argument is the identity hash that createAllTables writes into room_master_table.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(9, "01bb238455b79203da3071efde16dfd6", "5bcfd7db4fa3fa11c7deb0ad52882e01") {

            @Override
            public void createAllTables(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // The nullable columns are expire_date, nickname and profile. profile must stay
                // nullable because the 8 to 9 migration adds it without NOT NULL, and
                // onValidateSchema compares nullability.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RoomContact` (`id` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `tracked_number_id` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `expire_date` INTEGER, `trial` INTEGER NOT NULL, `validating` INTEGER NOT NULL, `eligible_for_rating_trial` INTEGER NOT NULL, `nickname` TEXT, `works` INTEGER NOT NULL, `profile` TEXT, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RoomInitialConfiguration` (`id` INTEGER NOT NULL, `updateLink` TEXT, `support_email` TEXT, `firebase_sender_id` TEXT, `firebase_application_id` TEXT, `firebase_api_key` TEXT, `announcement_message` TEXT, `announcement_link` TEXT, `rating_for_trial` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RoomCacheEntry` (`id` INTEGER NOT NULL, `user_number_id` INTEGER NOT NULL, `date` INTEGER, `tracked_number_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RoomUser` (`id` INTEGER NOT NULL, `auth_token` TEXT, `email` TEXT, `timezone` TEXT, `terms_agreed` INTEGER NOT NULL, `role` INTEGER NOT NULL, `app_version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RoomTrackingData` (`id` INTEGER NOT NULL, `online` INTEGER NOT NULL, `timestamp` INTEGER, `tracked_number_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // This table's key is uuid rather than id, and it comes last. Column order does
                // not matter to validation, because TableInfo compares its column maps by name.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RoomNotificationSetting` (`phone_number` TEXT, `notification_enabled` INTEGER NOT NULL, `offline_enabled` INTEGER NOT NULL, `uuid` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                // Room keeps a single bookkeeping row here that holds the schema identity hash.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps this at exactly one row. Later opens
                // compare the stored hash with the expected one to detect a schema change.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01bb238455b79203da3071efde16dfd6')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Drops only the six app tables and leaves room_master_table in place; Room can
                // then rebuild them through createAllTables.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RoomContact`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RoomInitialConfiguration`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RoomCacheEntry`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RoomUser`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RoomTrackingData`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RoomNotificationSetting`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
                // Runs for a new database after createAllTables. No rows are seeded.
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Must run on every open so the invalidation tracker sets up change tracking on
                // this connection. Without it, observers of the six tables would get no
                // notifications.
                AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
                // Nothing extra is needed after migrations.
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Removes any FTS sync triggers before the migrations change tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Builds the expected TableInfo for each table in turn and compares it with what
                // TableInfo.read finds in the file. The first mismatch ends the check and returns
                // a failure, so the tables after it are not checked.
                Intrinsics.checkNotNullParameter(connection, "connection");
                final Map<String, TableInfo.Column> _columnsRoomContact = new LinkedHashMap<String, TableInfo.Column>();
                // The Column arguments are name, declared type, not-null flag, primary-key
                // position (1 is the first key column, 0 means not a key) and default value. They
                // must match the CREATE TABLE statement exactly.
                _columnsRoomContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRoomContact.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1));
                _columnsRoomContact.put("tracked_number_id", new TableInfo.Column("tracked_number_id", "INTEGER", true, 0, null, 1));
                _columnsRoomContact.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
                // notNull false matches expire_date having no NOT NULL in createAllTables.
                _columnsRoomContact.put("expire_date", new TableInfo.Column("expire_date", "INTEGER", false, 0, null, 1));
                _columnsRoomContact.put("trial", new TableInfo.Column("trial", "INTEGER", true, 0, null, 1));
                _columnsRoomContact.put("validating", new TableInfo.Column("validating", "INTEGER", true, 0, null, 1));
                _columnsRoomContact.put("eligible_for_rating_trial", new TableInfo.Column("eligible_for_rating_trial", "INTEGER", true, 0, null, 1));
                _columnsRoomContact.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
                _columnsRoomContact.put("works", new TableInfo.Column("works", "INTEGER", true, 0, null, 1));
                // After an upgrade from version 8, MIGRATION_8_9 adds profile as plain nullable
                // TEXT with no default. That is exactly what this entry expects, so an upgraded
                // file and a fresh one pass the same check.
                _columnsRoomContact.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are declared, so both sets stay empty. Any key or
                // index added to CREATE TABLE must also be added here, or validation fails.
                final Set<TableInfo.ForeignKey> _foreignKeysRoomContact = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesRoomContact = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoRoomContact = new TableInfo("RoomContact", _columnsRoomContact, _foreignKeysRoomContact, _indicesRoomContact);
                // Reads the table's columns, foreign keys and indices from the connection as they
                // actually are.
                final TableInfo _existingRoomContact = TableInfo.read(connection, "RoomContact");
                // The comparison covers columns, foreign keys and indices. For example, an extra
                // column left over from an old schema makes the column maps unequal, and the check
                // fails.
                if (!_infoRoomContact.equals(_existingRoomContact)) {
                    // The message names the entity class and prints the expected shape, then the
                    // found one, to show where the schema differs.
                    return new RoomOpenDelegate.ValidationResult(false, "RoomContact(com.briderix.database_and_network.data.RoomContact).\n Expected:\n" + _infoRoomContact + "\n Found:\n" + _existingRoomContact);
                }
                final Map<String, TableInfo.Column> _columnsRoomInitialConfiguration = new LinkedHashMap<String, TableInfo.Column>();
                _columnsRoomInitialConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // updateLink is camel case, unlike the other columns. Names must match the CREATE
                // TABLE text character for character.
                _columnsRoomInitialConfiguration.put("updateLink", new TableInfo.Column("updateLink", "TEXT", false, 0, null, 1));
                _columnsRoomInitialConfiguration.put("support_email", new TableInfo.Column("support_email", "TEXT", false, 0, null, 1));
                _columnsRoomInitialConfiguration.put("firebase_sender_id", new TableInfo.Column("firebase_sender_id", "TEXT", false, 0, null, 1));
                _columnsRoomInitialConfiguration.put("firebase_application_id", new TableInfo.Column("firebase_application_id", "TEXT", false, 0, null, 1));
                _columnsRoomInitialConfiguration.put("firebase_api_key", new TableInfo.Column("firebase_api_key", "TEXT", false, 0, null, 1));
                _columnsRoomInitialConfiguration.put("announcement_message", new TableInfo.Column("announcement_message", "TEXT", false, 0, null, 1));
                _columnsRoomInitialConfiguration.put("announcement_link", new TableInfo.Column("announcement_link", "TEXT", false, 0, null, 1));
                // rating_for_trial is the only NOT NULL column besides id in this table.
                _columnsRoomInitialConfiguration.put("rating_for_trial", new TableInfo.Column("rating_for_trial", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysRoomInitialConfiguration = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesRoomInitialConfiguration = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoRoomInitialConfiguration = new TableInfo("RoomInitialConfiguration", _columnsRoomInitialConfiguration, _foreignKeysRoomInitialConfiguration, _indicesRoomInitialConfiguration);
                final TableInfo _existingRoomInitialConfiguration = TableInfo.read(connection, "RoomInitialConfiguration");
                if (!_infoRoomInitialConfiguration.equals(_existingRoomInitialConfiguration)) {
                    return new RoomOpenDelegate.ValidationResult(false, "RoomInitialConfiguration(com.briderix.database_and_network.data.RoomInitialConfiguration).\n Expected:\n" + _infoRoomInitialConfiguration + "\n Found:\n" + _existingRoomInitialConfiguration);
                }
                final Map<String, TableInfo.Column> _columnsRoomCacheEntry = new LinkedHashMap<String, TableInfo.Column>();
                _columnsRoomCacheEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRoomCacheEntry.put("user_number_id", new TableInfo.Column("user_number_id", "INTEGER", true, 0, null, 1));
                // date is nullable here, while user_number_id and tracked_number_id are not.
                _columnsRoomCacheEntry.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsRoomCacheEntry.put("tracked_number_id", new TableInfo.Column("tracked_number_id", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysRoomCacheEntry = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesRoomCacheEntry = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoRoomCacheEntry = new TableInfo("RoomCacheEntry", _columnsRoomCacheEntry, _foreignKeysRoomCacheEntry, _indicesRoomCacheEntry);
                final TableInfo _existingRoomCacheEntry = TableInfo.read(connection, "RoomCacheEntry");
                if (!_infoRoomCacheEntry.equals(_existingRoomCacheEntry)) {
                    return new RoomOpenDelegate.ValidationResult(false, "RoomCacheEntry(com.briderix.database_and_network.data.RoomCacheEntry).\n Expected:\n" + _infoRoomCacheEntry + "\n Found:\n" + _existingRoomCacheEntry);
                }
                final Map<String, TableInfo.Column> _columnsRoomUser = new LinkedHashMap<String, TableInfo.Column>();
                _columnsRoomUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRoomUser.put("auth_token", new TableInfo.Column("auth_token", "TEXT", false, 0, null, 1));
                _columnsRoomUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsRoomUser.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
                _columnsRoomUser.put("terms_agreed", new TableInfo.Column("terms_agreed", "INTEGER", true, 0, null, 1));
                _columnsRoomUser.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
                _columnsRoomUser.put("app_version", new TableInfo.Column("app_version", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysRoomUser = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesRoomUser = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoRoomUser = new TableInfo("RoomUser", _columnsRoomUser, _foreignKeysRoomUser, _indicesRoomUser);
                final TableInfo _existingRoomUser = TableInfo.read(connection, "RoomUser");
                if (!_infoRoomUser.equals(_existingRoomUser)) {
                    return new RoomOpenDelegate.ValidationResult(false, "RoomUser(com.briderix.database_and_network.data.RoomUser).\n Expected:\n" + _infoRoomUser + "\n Found:\n" + _existingRoomUser);
                }
                final Map<String, TableInfo.Column> _columnsRoomTrackingData = new LinkedHashMap<String, TableInfo.Column>();
                _columnsRoomTrackingData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRoomTrackingData.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
                // timestamp is nullable, matching its declaration without NOT NULL.
                _columnsRoomTrackingData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
                _columnsRoomTrackingData.put("tracked_number_id", new TableInfo.Column("tracked_number_id", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysRoomTrackingData = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesRoomTrackingData = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoRoomTrackingData = new TableInfo("RoomTrackingData", _columnsRoomTrackingData, _foreignKeysRoomTrackingData, _indicesRoomTrackingData);
                final TableInfo _existingRoomTrackingData = TableInfo.read(connection, "RoomTrackingData");
                if (!_infoRoomTrackingData.equals(_existingRoomTrackingData)) {
                    return new RoomOpenDelegate.ValidationResult(false, "RoomTrackingData(com.briderix.database_and_network.data.RoomTrackingData).\n Expected:\n" + _infoRoomTrackingData + "\n Found:\n" + _existingRoomTrackingData);
                }
                final Map<String, TableInfo.Column> _columnsRoomNotificationSetting = new LinkedHashMap<String, TableInfo.Column>();
                // phone_number is nullable here, unlike the column of the same name in
                // RoomContact.
                _columnsRoomNotificationSetting.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
                _columnsRoomNotificationSetting.put("notification_enabled", new TableInfo.Column("notification_enabled", "INTEGER", true, 0, null, 1));
                _columnsRoomNotificationSetting.put("offline_enabled", new TableInfo.Column("offline_enabled", "INTEGER", true, 0, null, 1));
                // uuid is the only primary-key column, so its position is 1 even though it is
                // listed last.
                _columnsRoomNotificationSetting.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 1, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysRoomNotificationSetting = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesRoomNotificationSetting = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoRoomNotificationSetting = new TableInfo("RoomNotificationSetting", _columnsRoomNotificationSetting, _foreignKeysRoomNotificationSetting, _indicesRoomNotificationSetting);
                final TableInfo _existingRoomNotificationSetting = TableInfo.read(connection, "RoomNotificationSetting");
                if (!_infoRoomNotificationSetting.equals(_existingRoomNotificationSetting)) {
                    return new RoomOpenDelegate.ValidationResult(false, "RoomNotificationSetting(com.briderix.database_and_network.data.RoomNotificationSetting).\n Expected:\n" + _infoRoomNotificationSetting + "\n Found:\n" + _existingRoomNotificationSetting);
                }
                // Reached only when all six tables matched, so the open goes on.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }
}
