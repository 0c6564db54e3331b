/*
 * Implements the Room database, which holds one table, Phone, at schema version 1.
 * createOpenDelegate supplies the callbacks Room runs on a connection: creating or dropping
 * tables, hooking up change tracking on open, and checking that the stored table matches the Phone
 * entity. The invalidation tracker and clearAllTables cover that same table. phoneDao hands out
 * one shared PhoneDao_Impl, built on first use.
 */
package com.pelmevel.customerClub.Models;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that a DAO published inside the lock in phoneDao is seen fully built by threads
   * that read it outside the lock.
   */
  private volatile PhoneDao _phoneDao;

  @NonNull
  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // createAllTables also writes the first hash into room_master_table, and Room compares the
    // stored value with these to decide whether the file on disk matches this schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "712c22514c9ea91a50469cd8ac018e91", "6c7f1a82b593b9cac6827b468264187b") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // pId is the primary key, and only phone_number lacks NOT NULL, which matches the nullable
        // String field.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Phone` (`pId` INTEGER NOT NULL, `phone_book_id` INTEGER NOT NULL, `phone_book_server_id` INTEGER NOT NULL, `phone_number` TEXT, PRIMARY KEY(`pId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this id, so running it again overwrites the
        // hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '712c22514c9ea91a50469cd8ac018e91')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only Phone is dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Phone`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Ties the invalidation tracker to this connection so that writes to Phone can be reported
        // to observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // No FTS table is declared here, so this step finds no sync triggers to drop before a
        // migration.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @NonNull
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The Column arguments are name, type, not-null, primary-key position and default value;
        // pId has key position 1, and 0 marks the other columns as outside the key.
        final Map<String, TableInfo.Column> _columnsPhone = new HashMap<String, TableInfo.Column>(4);
        _columnsPhone.put("pId", new TableInfo.Column("pId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("phone_book_id", new TableInfo.Column("phone_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("phone_book_server_id", new TableInfo.Column("phone_book_server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPhone = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPhone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhone = new TableInfo("Phone", _columnsPhone, _foreignKeysPhone, _indicesPhone);
        final TableInfo _existingPhone = TableInfo.read(connection, "Phone");
        // Any difference in columns, types, nullability, key, foreign keys or indices fails
        // validation, and the message lists both the expected and the found table so the mismatch
        // can be read off.
        if (!_infoPhone.equals(_existingPhone)) {
          return new RoomOpenDelegate.ValidationResult(false, "Phone(com.pelmevel.customerClub.Models.Phone).\n"
                  + " Expected:\n" + _infoPhone + "\n"
                  + " Found:\n" + _existingPhone);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Phone is tracked, and with no views or shadow tables both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Phone");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of Phone.
    super.performClear(false, "Phone");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PhoneDao reports an empty converter list, so no type converters are required.
    _typeConvertersMap.put(PhoneDao.class, PhoneDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migrations are declared, so this set and the migration list below stay empty.
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PhoneDao phoneDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second null check
    // inside the lock stops two threads that both saw null from building two DAOs.
    if (_phoneDao != null) {
      return _phoneDao;
    } else {
      synchronized(this) {
        if(_phoneDao == null) {
          _phoneDao = new PhoneDao_Impl(this);
        }
        return _phoneDao;
      }
    }
  }
}
