/*
 * Implements the Room database over two tables, net_status and search_history, at schema version
 * 4. createOpenHelper builds the open callback that creates, drops, opens and validates those
 * tables, then hands it to the configured SQLite helper factory. createInvalidationTracker watches
 * the same two tables so observers learn about writes. clearAllTables empties both tables in one
 * transaction. The DAO getters lazily build one NetStatusDao_Impl and one SearchHistoryDao_Impl
 * per database, and both use this instance for their transactions and statements.
 */
package kr.co.allabex.allabex.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.allabex.allabex.data.local.db.dao.NetStatusDao;
import kr.co.allabex.allabex.data.local.db.dao.NetStatusDao_Impl;
import kr.co.allabex.allabex.data.local.db.dao.SearchHistoryDao;
import kr.co.allabex.allabex.data.local.db.dao.SearchHistoryDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllaBexDB_Impl extends AllaBexDB {
  // Cached DAO, null until the first getNetStatusDao call; volatile so the unlocked first read in
  // the getter sees a fully built object published by another thread.
  public volatile NetStatusDao_Impl netStatusDao;

  // Same lazy, volatile cache for the search history DAO, filled by getSearchHistoryDao.
  public volatile SearchHistoryDao_Impl searchHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version, which RoomOpenHelper compares with the version stored in the
    // file to choose between create, migrate or a plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // uid is AUTOINCREMENT, so an insert that leaves uid NULL gets a fresh id that is never
        // reused; the insertion adapter relies on this by turning a uid of 0 into NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `net_status` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `net` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // keyword alone is the primary key, so a keyword string can hold only one row across all
        // users; isCustomKeyword keeps a boolean as an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`keyword` TEXT NOT NULL, `dateInMillis` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `isCustomKeyword` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
        // The master table keeps a single row with id 42 that holds the schema identity hash, the
        // same string passed to RoomOpenHelper below; on later opens the stored value is compared
        // with it to detect a file built from a different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73a4f151adfce73fe00b8af52aa56393')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two app tables are dropped; room_master_table stays and is rewritten when
        // createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `net_status`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        // Callbacks are notified after the drop, so they see the emptied schema; the null check
        // covers a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only when the file is newly created, after createAllTables, so callbacks can seed
        // data into the empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialized, because the
        // tracker sets up its state through this open database; user callbacks run last so they
        // see a ready tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run so they do not interfere
        // with table changes.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected net_status shape: every column is INTEGER and NOT NULL, uid is primary-key
        // position 1 and the others 0 (not in the key), with no defaults, foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsNetStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsNetStatus.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetStatus.put("net", new TableInfo.Column("net", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetStatus.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetStatus = new TableInfo("net_status", _columnsNetStatus, _foreignKeysNetStatus, _indicesNetStatus);
        // Reads the live table's schema from the file; equals compares columns, keys and indices,
        // so a changed type or an extra index fails validation.
        final TableInfo _existingNetStatus = TableInfo.read(db, "net_status");
        if (! _infoNetStatus.equals(_existingNetStatus)) {
          // A false result makes opening fail with this text, which prints the expected and found
          // tables side by side to show what a migration got wrong.
          return new RoomOpenHelper.ValidationResult(false, "net_status(kr.co.allabex.allabex.data.model.NetStatus).\n"
                  + " Expected:\n" + _infoNetStatus + "\n"
                  + " Found:\n" + _existingNetStatus);
        }
        // Same check for search_history, where keyword is the only primary-key column and has TEXT
        // type.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("isCustomKeyword", new TableInfo.Column("isCustomKeyword", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(kr.co.allabex.allabex.data.model.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "73a4f151adfce73fe00b8af52aa56393", "df2a006a3d0601f1d076c5db798e00ca");
    // Builds the platform helper configuration from the Room configuration's context and file
    // name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names listed here must match the created tables, because the tracker reports changes
    // only for these two; the empty maps mean there are no FTS shadow tables or views to resolve.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "net_status","search_history");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so readers never see one table cleared and the other
      // not.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `net_status`");
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before VACUUM so the
      // vacuum can shrink it; being in finally, it runs even if a delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs type converters, so each maps to an empty list.
    _typeConvertersMap.put(NetStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared and getAutoMigrations returns an empty list, so moving
    // between versions relies on migrations given through the Room configuration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public NetStatusDao getNetStatusDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second null check inside synchronized keeps two threads from building two DAOs.
    if (netStatusDao != null) {
      return netStatusDao;
    } else {
      synchronized(this) {
        if(netStatusDao == null) {
          netStatusDao = new NetStatusDao_Impl(this);
        }
        return netStatusDao;
      }
    }
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    // Same double-checked pattern as getNetStatusDao, locking on this database instance.
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return searchHistoryDao;
      }
    }
  }
}
