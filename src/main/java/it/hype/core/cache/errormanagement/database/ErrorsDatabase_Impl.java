/*
 * Builds the SQLite side of the error cache: the open helper that creates, checks and drops its
 * single table, the invalidation tracker that watches that table, and the DAO, made lazily. Room
 * opens the file through the helper from createOpenHelper. That helper calls createAllTables on
 * first creation, onValidateSchema to compare the table on disk with the expected one, and onOpen
 * to store the database and start the tracker. clearAllTables empties the table away from the main
 * thread and then compacts the file.
 */
package it.hype.core.cache.errormanagement.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import it.hype.core.cache.errormanagement.dao.ErrorManagementDao;
import it.hype.core.cache.errormanagement.dao.ErrorManagementDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database for ErrorsDatabase, in the form Room generates: one table, the error code
 * to message map, and its single DAO.
 */
public final class ErrorsDatabase_Impl extends ErrorsDatabase {
  /**
   * Volatile so that the double-checked locking in errorsDao publishes a fully built DAO to other
   * threads.
   */
  private volatile ErrorManagementDao _errorManagementDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches only cms_error_map_table; the empty maps mean no shadow tables and no
    // views depend on it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cms_error_map_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first hash passed to RoomOpenHelper is the one
    // createAllTables writes into room_master_table, so a file this code created passes the
    // identity check on the next open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cms_error_map_table` (`error_code` TEXT NOT NULL, `error_message` TEXT, PRIMARY KEY(`error_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1f0c8e3a1d24c5e9a6f7b2c3d4e5f60')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `cms_error_map_table`");
        // Before the table is dropped for a destructive migration, every registered callback is
        // told about it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before internalInitInvalidationTracker, which works on the
        // database just opened; the callbacks run last and see a database that is fully wired.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(2);
        // Expected schema: error_code is TEXT NOT NULL and the only primary key column (position
        // 1), and error_message is nullable TEXT. Any difference from the table read from disk
        // fails validation with both descriptions in the message.
        _columns.put("error_code", new TableInfo.Column("error_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("error_message", new TableInfo.Column("error_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("cms_error_map_table", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "cms_error_map_table");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "cms_error_map_table(it.hype.core.cache.errormanagement.entity.ErrorManagementEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1f0c8e3a1d24c5e9a6f7b2c3d4e5f60", "9d1e0c4b7a3f2e6d5c8b1a0f9e7d6c5b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Runs only off the main thread, because the delete and the VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cms_error_map_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file.
      // VACUUM then rebuilds it to free the space, but only when no outer transaction is still
      // open, since SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ErrorManagementDao errorsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock keeps two threads from each building one, so there is one DAO per
    // database.
    if (_errorManagementDao != null) {
      return _errorManagementDao;
    } else {
      synchronized(this) {
        if(_errorManagementDao == null) {
          _errorManagementDao = new ErrorManagementDao_Impl(this);
        }
        return _errorManagementDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO to the converters it needs; the list is empty here, so nothing has to be
    // supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ErrorManagementDao.class, ErrorManagementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
