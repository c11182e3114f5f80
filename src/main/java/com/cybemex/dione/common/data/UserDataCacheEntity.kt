package com.cybemex.dione.common.data

import com.google.gson.Gson
import com.google.gson.JsonElement

data class UserDataCacheEntity(
    val cacheKey: String,
    val userTokenId: String,
    val epochFetchedMS: Long,
    val expirySec: Long,
    val data: JsonElement
) {
    /**
     * A new Gson instance parses on each call, and a data shape that does not match klass makes
     * Gson throw.
     */
    fun <T> getAs(klass: Class<T>): T {
        return Gson().fromJson(data, klass)
    }

    /**
     * Returns whether or not data cache has expired or not.
     * @return True if data is expired, false if data is still valid.
     */
    fun hasExpired(): Boolean {
        val now = System.currentTimeMillis()
        // Seconds become milliseconds. Fetched at 1000 ms with expirySec 60, data expires after
        // 61000 ms.
        val zone = expirySec * 1000
        val epoch = epochFetchedMS + zone
        // Strictly greater, so data is still valid at exactly the expiry instant.
        return now > epoch
    }
}
