package com.cybemex.dione.common.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The cache of the setup services' user data, one row per cache key, each with its expiry. */
@Dao
interface UserDataCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(userData: UserDataCacheEntity)

    @Query("DELETE FROM user_data_cache WHERE cacheKey = ?")
    suspend fun deleteCache(cacheKey: String)

    @Query("DELETE FROM user_data_cache")
    suspend fun purge()

    @Query("SELECT * FROM user_data_cache WHERE cacheKey = ?")
    suspend fun getCache(cacheKey: String): UserDataCacheEntity?

    /** Whether the entry of [cacheKey] was fetched longer ago than its expiry, at [currentEpochMS]. */
    @Query("SELECT EXISTS(SELECT cacheKey FROM user_data_cache WHERE cacheKey = ? and ? > (epochFetchedMS + (expirySec*1000)))")
    suspend fun hasExpired(cacheKey: String, currentEpochMS: Long): Boolean
}
