/*
 * Tests FeedbackRepository.callApi against an in-memory cache. A good answer is stored under its
 * key for the response's cacheDurationSec and served from the store until a refresh is forced.
 * Failed answers, success handlers that throw and calls that skip the cache leave nothing stored.
 * callApi takes the cache key, the fetch, a success handler, an error handler, two flags and the
 * response class; the tests show the first flag forcing a fetch and the second skipping the cache.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.UserDataCacheDao
import com.cybemex.dione.common.data.UserDataCacheEntity
import com.cybemex.dione.common.data.model.ResponseInfo
import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import java.util.HashMap
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** The setup services' repository: every request of the new-install and post-setup screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackRepositoryTest {

    /**
     * Holds rows in a map keyed by cacheKey; saving under an existing key replaces the row.
     */
    private class MemoryCache : UserDataCacheDao {
        val rows = HashMap<String, UserDataCacheEntity>()
        override suspend fun save(userData: UserDataCacheEntity) { rows[userData.cacheKey] = userData }
        override suspend fun deleteCache(cacheKey: String) { rows.remove(cacheKey) }
        override suspend fun purge() = rows.clear()
        override suspend fun getCache(cacheKey: String): UserDataCacheEntity? = rows[cacheKey]
        /**
         * A missing row counts as not expired. Example: a row fetched at 1000 ms with expirySec
         * 600 expires once the clock passes 601000 ms.
         */
        override suspend fun hasExpired(cacheKey: String, currentEpochMS: Long): Boolean =
            rows[cacheKey]?.let { currentEpochMS > it.epochFetchedMS + it.expirySec * 1000 } ?: false
    }

    private val cache = MemoryCache()
    private val repository =
        FeedbackRepository(cache, NoContentApi, DioneSession(), RuntimeEnvironment.getApplication())

    private fun details(cacheSec: Int?) =
        NetworkDetailsResponse(cacheSec, null, ResponseInfo(errorCode = "00"), null)

    @Test
    fun storedAnswerIsServedUntilARefreshIsForcedThenTheNewAnswerIsStored() = runBlocking {
        var calls = 0
        val answers = ArrayList<NetworkDetailsResponse?>()
        // Counts how many times the network fetch actually runs.
        val fetch: suspend () -> Any? = { calls++; Response.success(details(600)) }

        repository.callApi("getNetworkDetails", fetch, { r: NetworkDetailsResponse? -> answers += r },
            { throw it }, false, false, NetworkDetailsResponse::class)
        // The first answer was stored for its cacheDurationSec, so the second read needs no call.
        assertEquals(600L, cache.rows["getNetworkDetails"]!!.expirySec)
        repository.callApi("getNetworkDetails", fetch, { r: NetworkDetailsResponse? -> answers += r },
            { throw it }, false, false, NetworkDetailsResponse::class)
        // The second read came from the store, and the stored answer still carries its 600-second
        // duration.
        assertEquals(1, calls)
        assertEquals(600, answers[1]!!.cacheDurationSec)

        repository.callApi("getNetworkDetails", fetch, { r: NetworkDetailsResponse? -> answers += r },
            { throw it }, true, false, NetworkDetailsResponse::class)
        // Forcing a refresh runs the fetch again even though the stored row has not expired, and
        // its answer is delivered as the third.
        assertEquals(2, calls)
        assertEquals(3, answers.size)
    }

    @Test
    fun failedAnswersAndFailingHandlersGoToTheErrorHandlerAndAreNotStored() = runBlocking {
        val errors = ArrayList<Exception>()
        // An HTTP 500 with an empty body reaches the error handler as RequestFailedException, and
        // the success handler is never called.
        repository.callApi("updateNetworkDetails", { Response.error<NetworkDetailsResponse>(500, "".toResponseBody(null)) },
            { _: NetworkDetailsResponse? -> error("no success expected") }, { errors += it },
            true, false, NetworkDetailsResponse::class)
        assertTrue(errors.single() is RequestFailedException)
        assertNull(cache.rows["updateNetworkDetails"])

        val refused = IllegalStateException("refused")
        repository.callApi("getNetworkDetails", { Response.success(details(null)) },
            { _: NetworkDetailsResponse? -> throw refused }, { errors += it },
            true, true, NetworkDetailsResponse::class)
        // The exception thrown by the success handler reaches the error handler as the same
        // instance, not wrapped.
        assertSame(refused, errors[1])
        // skipCache leaves nothing behind even for a good answer.
        assertNull(cache.rows["getNetworkDetails"])
    }
}
