/*
 * Implements the user cache Room database. It builds an SQLite open helper whose delegate creates,
 * drops, opens and validates the single user_data_cache table, and it creates the DAO lazily on
 * first access. On open it records the database and starts invalidation tracking before it
 * notifies registered callbacks. Validation compares the expected column layout with the table
 * found on disk and reports both when they differ. No migrations or auto-migration specs are
 * declared.
 */
package com.cybemex.dione.common.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST")
public class UserDataCacheDatabase_Impl : UserDataCacheDatabase() {
  /**
   * Only one DAO exists per database instance; it is built on the first userCacheDao read and
   * bound to this database.
   */
  private val _userDataCacheDao: Lazy<UserDataCacheDao> = lazy {
    UserDataCacheDao_Impl(this)
  }

  /**
   * The delegate is built for schema version 1. The first hash string passed below is the same one
   * createAllTables writes into room_master_table.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // All columns are NOT NULL, including data, and cacheKey is the primary key, so each key
        // has at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_data_cache` (`cacheKey` TEXT NOT NULL, `userTokenId` TEXT NOT NULL, `epochFetchedMS` INTEGER NOT NULL, `expirySec` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`cacheKey`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '996fdda0cf35fa842782f9d4d5ab679a')")
      }

      // Drops the table first, then tells each registered callback that a destructive migration
      // happened.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `user_data_cache`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is set before the invalidation tracker and the callbacks run, so both see the
      // opened database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Clears any FTS sync triggers before a migration runs; this schema declares no FTS tables.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Column arguments, in order, are name, type, notNull, primary key position, default value
      // and source; cacheKey has position 1 and every other column 0.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsUserDataCache: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsUserDataCache.put("cacheKey", TableInfo.Column("cacheKey", "TEXT", true, 1, null,
            1))
        _columnsUserDataCache.put("userTokenId", TableInfo.Column("userTokenId", "TEXT", true, 0,
            null, 1))
        _columnsUserDataCache.put("epochFetchedMS", TableInfo.Column("epochFetchedMS", "INTEGER",
            true, 0, null, 1))
        _columnsUserDataCache.put("expirySec", TableInfo.Column("expirySec", "INTEGER", true, 0, null,
            1))
        _columnsUserDataCache.put("data", TableInfo.Column("data", "TEXT", true, 0, null, 1))
        val _foreignKeysUserDataCache: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserDataCache: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserDataCache: TableInfo = TableInfo("user_data_cache", _columnsUserDataCache,
            _foreignKeysUserDataCache, _indicesUserDataCache)
        val _existingUserDataCache: TableInfo = TableInfo.read(db, "user_data_cache")
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // shows both the expected and the found layout.
        if (!_infoUserDataCache.equals(_existingUserDataCache)) {
          return RoomOpenHelper.ValidationResult(false,
              "user_data_cache(com.cybemex.dione.common.data.UserDataCacheEntity).\n"
                  + " Expected:\n" + _infoUserDataCache + "\n" + " Found:\n" +
                  _existingUserDataCache)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "996fdda0cf35fa842782f9d4d5ab679a", "ba3d2e40a078f5980ba6cdda994e35a9")
    // The file name comes from the Room configuration, and the helper is created through the
    // configured factory.
    val _sqliteConfig =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tracks changes to user_data_cache only; there are no shadow tables or views to map.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap,
        _viewTables, "user_data_cache")
  }

  /**
   * assertNotMainThread throws if this is called on the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `user_data_cache`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The log checkpoint runs after the transaction ends. VACUUM runs only when no transaction
      // is still open, because SQLite refuses to VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps the DAO to its converter list, which is currently empty.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(UserDataCacheDao::class.java, UserDataCacheDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs, which matches the empty auto-migration list below.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily created DAO, so repeated reads return the same instance.
   */
  public override val userCacheDao: UserDataCacheDao
    get() = _userDataCacheDao.value
}
