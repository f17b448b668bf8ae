/*
 * Room database for the supercontact, hyper and p2p_session tables at schema version 5. The open
 * helper creates or drops the three tables, and on open it checks each table's actual columns
 * against the expected layout, reporting the first mismatch. Once open, the invalidation tracker
 * watches the same three tables so that observers learn of writes. contactDataDao hands out one
 * shared DAO per database instance, and clearAllTables empties every table in one transaction and
 * then compacts the file.
 */
package it.hype.core.cache.p2p.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import it.hype.core.cache.p2p.dao.ContactDataDao;
import it.hype.core.cache.p2p.dao.ContactDataDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContactDatabase_Impl extends ContactDatabase {
  /**
   * Volatile so that a DAO published by one thread under the lock is seen fully built by threads
   * that read it without locking.
   */
  private volatile ContactDataDao _contactDataDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so both maps are empty; the tracker is given the three table
    // names, which must match the tables created below for changes to them to be reported.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "supercontact","hyper","p2p_session");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is compared with the file's stored version; RoomOpenHelper calls createAllTables
    // for a new file, or runs migrations, falling back to dropAllTables and createAllTables when
    // destructive migration is configured.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // localID is the text primary key; selected and localIdInt are NOT NULL, and the remaining
        // columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supercontact` (`selected` INTEGER NOT NULL, `localIdInt` INTEGER NOT NULL, `localID` TEXT NOT NULL, `displayName` TEXT, `hyper` TEXT, `emails` TEXT, `phones` TEXT, PRIMARY KEY(`localID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hyper` (`image` TEXT, `phoneNumber` TEXT, `hypeId` INTEGER, `personal` INTEGER, `id` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `email` TEXT, `idSoggetto` INTEGER, PRIMARY KEY(`id`))");
        // A single INTEGER primary key identifies the session; amount and dividedAmount are
        // nullable REAL, while action and the two flag columns are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `p2p_session` (`id` INTEGER NOT NULL, `action` INTEGER NOT NULL, `superConcacts` TEXT, `description` TEXT, `amount` REAL, `dividiImporto` INTEGER NOT NULL, `includeme` INTEGER NOT NULL, `dividedAmount` REAL, PRIMARY KEY(`id`))");
        // The master table keeps the identity hash in row 42; RoomOpenHelper reads it back on
        // later opens to confirm that the file matches the layout expected here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '054e8bfa66ed249267c8aeee07cfa29b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three app tables, leaving room_master_table in place, then tells each
        // registered callback that data was lost through destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `supercontact`");
        _db.execSQL("DROP TABLE IF EXISTS `hyper`");
        _db.execSQL("DROP TABLE IF EXISTS `p2p_session`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Lets each registered callback act once on a newly created file, after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle for later DAO work, then sets up the tracker on it before any
        // callback runs.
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
        // Removes any full-text-search sync triggers before migrations run; none of the three
        // tables here uses full-text search.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected column map for supercontact; each Column takes a name, SQL type,
        // not-null flag, primary-key position (0 when not in the key), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsSupercontact = new HashMap<String, TableInfo.Column>(7);
        _columnsSupercontact.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupercontact.put("localIdInt", new TableInfo.Column("localIdInt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks localID as the first and only primary-key column.
        _columnsSupercontact.put("localID", new TableInfo.Column("localID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupercontact.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupercontact.put("hyper", new TableInfo.Column("hyper", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupercontact.put("emails", new TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupercontact.put("phones", new TableInfo.Column("phones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupercontact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupercontact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupercontact = new TableInfo("supercontact", _columnsSupercontact, _foreignKeysSupercontact, _indicesSupercontact);
        final TableInfo _existingSupercontact = TableInfo.read(_db, "supercontact");
        if (! _infoSupercontact.equals(_existingSupercontact)) {
          return new RoomOpenHelper.ValidationResult(false, "supercontact(it.hype.core.cache.p2p.entity.RoomSuperContact).\n"
                  + " Expected:\n" + _infoSupercontact + "\n"
                  + " Found:\n" + _existingSupercontact);
        }
        // Same check for hyper: its primary key is the text id, and favorite is the only other NOT
        // NULL column.
        final HashMap<String, TableInfo.Column> _columnsHyper = new HashMap<String, TableInfo.Column>(8);
        _columnsHyper.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHyper.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHyper.put("hypeId", new TableInfo.Column("hypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHyper.put("personal", new TableInfo.Column("personal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHyper.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHyper.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHyper.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHyper.put("idSoggetto", new TableInfo.Column("idSoggetto", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHyper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHyper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHyper = new TableInfo("hyper", _columnsHyper, _foreignKeysHyper, _indicesHyper);
        final TableInfo _existingHyper = TableInfo.read(_db, "hyper");
        if (! _infoHyper.equals(_existingHyper)) {
          return new RoomOpenHelper.ValidationResult(false, "hyper(it.hype.core.cache.p2p.entity.RoomHyper).\n"
                  + " Expected:\n" + _infoHyper + "\n"
                  + " Found:\n" + _existingHyper);
        }
        // Same check for p2p_session, keyed on the integer id.
        final HashMap<String, TableInfo.Column> _columnsP2pSession = new HashMap<String, TableInfo.Column>(8);
        _columnsP2pSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsP2pSession.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsP2pSession.put("superConcacts", new TableInfo.Column("superConcacts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsP2pSession.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsP2pSession.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsP2pSession.put("dividiImporto", new TableInfo.Column("dividiImporto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsP2pSession.put("includeme", new TableInfo.Column("includeme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsP2pSession.put("dividedAmount", new TableInfo.Column("dividedAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysP2pSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesP2pSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoP2pSession = new TableInfo("p2p_session", _columnsP2pSession, _foreignKeysP2pSession, _indicesP2pSession);
        final TableInfo _existingP2pSession = TableInfo.read(_db, "p2p_session");
        if (! _infoP2pSession.equals(_existingP2pSession)) {
          return new RoomOpenHelper.ValidationResult(false, "p2p_session(it.hype.core.cache.p2p.entity.P2PSession).\n"
                  + " Expected:\n" + _infoP2pSession + "\n"
                  + " Found:\n" + _existingP2pSession);
        }
        // Reached only when all three tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "054e8bfa66ed249267c8aeee07cfa29b", "3a8f2e4ad153b2017a8a480f3c0484cf");
    // The helper config carries the context and file name from Room's configuration, with the
    // callback above driving create, open and migrate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual SQLite helper, so the underlying open-helper
    // implementation can be swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, on failure,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `supercontact`");
      _db.execSQL("DELETE FROM `hyper`");
      _db.execSQL("DELETE FROM `p2p_session`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete: a full write-ahead-log checkpoint moves
      // logged pages into the main file, and the cursor is closed at once because no rows are
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open; otherwise it rebuilds the file to reclaim freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContactDataDao contactDataDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null test under the lock stops two threads from each building one.
    if (_contactDataDao != null) {
      return _contactDataDao;
    } else {
      synchronized(this) {
        if(_contactDataDao == null) {
          _contactDataDao = new ContactDataDao_Impl(this);
        }
        return _contactDataDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the type converters its implementation declares, so Room can check
    // that each required converter was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDataDao.class, ContactDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
