/*
 * Runs the user data cache's reads and writes against the user_data_cache table of a Room
 * database. Each row is keyed by cacheKey, and its data column is stored as JSON text through
 * JsonConverter in both directions. Writes go through CoroutinesRoom.execute with the transaction
 * flag set, and wrap their statement in an explicit begin, commit and end. Reads acquire a pooled
 * RoomSQLiteQuery, read the cursor inside a cancellable coroutine block, and close and release
 * both afterwards. The insert adapter and the two delete statements are built once in init and
 * reused by every call.
 */
package com.cybemex.dione.common.data

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.JsonElement
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class UserDataCacheDao_Impl(
    __db: RoomDatabase,
) : UserDataCacheDao {
  /**
   * Every adapter, statement and query in this class runs against this database.
   */
  private val __db: RoomDatabase

  /**
   * Binds an entity's fields to the five placeholders in the column order written in createQuery.
   */
  private val __insertionAdapterOfUserDataCacheEntity: EntityInsertionAdapter<UserDataCacheEntity>

  /**
   * Shared statements are reused across calls, so each acquire must be matched by a release.
   */
  private val __preparedStmtOfDeleteCache: SharedSQLiteStatement

  private val __preparedStmtOfPurge: SharedSQLiteStatement

  /**
   * The same converter serializes data on save and parses it back in getCache.
   */
  private val __jsonConverter: JsonConverter = JsonConverter()

  init {
    this.__db = __db
    __insertionAdapterOfUserDataCacheEntity = object : EntityInsertionAdapter<UserDataCacheEntity>(__db) {
      // OR REPLACE: cacheKey is the primary key, so saving an existing key overwrites that row
      // instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_data_cache` (`cacheKey`,`userTokenId`,`epochFetchedMS`,`expirySec`,`data`) VALUES (?,?,?,?,?)"

      // Placeholders are 1-based: 1 cacheKey, 2 userTokenId, 3 epochFetchedMS, 4 expirySec, 5 data
      // as JSON text.
      protected override fun bind(statement: SupportSQLiteStatement, entity: UserDataCacheEntity) {
        statement.bindString(1, entity.cacheKey)
        statement.bindString(2, entity.userTokenId)
        statement.bindLong(3, entity.epochFetchedMS)
        statement.bindLong(4, entity.expirySec)
        val _tmp: String? = __jsonConverter.toString(entity.data)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
      }
    }
    __preparedStmtOfDeleteCache = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM user_data_cache WHERE cacheKey = ?"
        return _query
      }
    }
    __preparedStmtOfPurge = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM user_data_cache"
        return _query
      }
    }
  }

  /**
   * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  public override suspend fun save(userData: UserDataCacheEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUserDataCacheEntity.insert(userData)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * A cacheKey with no row deletes zero rows and raises no error.
   */
  public override suspend fun deleteCache(cacheKey: String): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The outer finally returns the statement to the shared pool even when the delete or the
      // transaction fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCache.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, cacheKey)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteCache.release(_stmt)
      }
    }
  })

  /**
   * Removes every row; the table itself stays in place.
   */
  public override suspend fun purge(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfPurge.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfPurge.release(_stmt)
      }
    }
  })

  /**
   * Returns null when no row has this key; because cacheKey is the primary key, at most one row
   * can match.
   */
  public override suspend fun getCache(cacheKey: String): UserDataCacheEntity? {
    val _sql: String = "SELECT * FROM user_data_cache WHERE cacheKey = ?"
    // The 1 is the placeholder count; the statement is released in the finally block below, after
    // the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, cacheKey)
    // Lets the running query be cancelled along with the calling coroutine.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<UserDataCacheEntity?> {
      public override fun call(): UserDataCacheEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so a missing column throws instead of reading the wrong
          // index.
          val _cursorIndexOfCacheKey: Int = getColumnIndexOrThrow(_cursor, "cacheKey")
          val _cursorIndexOfUserTokenId: Int = getColumnIndexOrThrow(_cursor, "userTokenId")
          val _cursorIndexOfEpochFetchedMS: Int = getColumnIndexOrThrow(_cursor, "epochFetchedMS")
          val _cursorIndexOfExpirySec: Int = getColumnIndexOrThrow(_cursor, "expirySec")
          val _cursorIndexOfData: Int = getColumnIndexOrThrow(_cursor, "data")
          val _result: UserDataCacheEntity?
          if (_cursor.moveToFirst()) {
            val _tmpCacheKey: String
            _tmpCacheKey = _cursor.getString(_cursorIndexOfCacheKey)
            val _tmpUserTokenId: String
            _tmpUserTokenId = _cursor.getString(_cursorIndexOfUserTokenId)
            val _tmpEpochFetchedMS: Long
            _tmpEpochFetchedMS = _cursor.getLong(_cursorIndexOfEpochFetchedMS)
            val _tmpExpirySec: Long
            _tmpExpirySec = _cursor.getLong(_cursorIndexOfExpirySec)
            val _tmpData: JsonElement?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData)
            }
            val _tmp_1: JsonElement? = __jsonConverter.fromString(_tmp)
            if (_tmp_1 == null) {
              // A null parsed value makes getCache throw IllegalStateException rather than return
              // null.
              error("Expected NON-NULL 'com.google.gson.JsonElement', but it was NULL.")
            } else {
              _tmpData = _tmp_1
            }
            _result = UserDataCacheEntity(_tmpCacheKey, _tmpUserTokenId, _tmpEpochFetchedMS,
                _tmpExpirySec, _tmpData)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Runs whether reading succeeded or threw, so the cursor and pooled statement are always
          // freed.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * A row is expired when currentEpochMS > epochFetchedMS + expirySec*1000. Example: fetched at
   * 1,000,000 ms with expirySec 60 gives 1,060,000; 1,060,000 is not expired because the test is
   * strict, and 1,060,001 is expired. A key with no row makes EXISTS yield 0, so it reports false,
   * not expired.
   */
  public override suspend fun hasExpired(cacheKey: String, currentEpochMS: Long): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT cacheKey FROM user_data_cache WHERE cacheKey = ? and ? > (epochFetchedMS + (expirySec*1000)))"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, cacheKey)
    // The second placeholder is the caller's clock in milliseconds, compared against the stored
    // fetch time.
    _argIndex = 2
    _statement.bindLong(_argIndex, currentEpochMS)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // Column 0 holds the EXISTS result, which is 0 or 1.
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            // EXISTS always returns one row, so this branch only guards an unexpectedly empty
            // cursor.
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Reports that the DAO needs no type converters; UserDataCacheDatabase_Impl files this list
   * under UserDataCacheDao in getRequiredTypeConverters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
