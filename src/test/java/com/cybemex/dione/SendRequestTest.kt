package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.UserDataCacheDao
import com.cybemex.dione.common.data.UserDataCacheEntity
import com.cybemex.dione.common.data.model.ContentConfigRequestParams
import com.cybemex.dione.common.data.model.ContentConfigResponse
import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.LogDataRequestParams
import com.cybemex.dione.core.data.model.NativeConfigResponse
import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.core.data.model.VideoTranscript
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig
import retrofit2.Response

/** The fixed-wireless data report that the setup screens send (sendRequest). */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SendRequestTest {

    private object NoCache : UserDataCacheDao {
        override suspend fun save(userData: UserDataCacheEntity) {}
        override suspend fun deleteCache(cacheKey: String) {}
        override suspend fun purge() {}
        override suspend fun getCache(cacheKey: String): UserDataCacheEntity? = null
        override suspend fun hasExpired(cacheKey: String, currentEpochMS: Long): Boolean = false
    }

    private object NoContentApi : ContentApi {
        override suspend fun fetchContentConfig(fullUrl: String, requestParams: ContentConfigRequestParams): Response<ContentConfigResponse> = error("not used")
        override suspend fun postLogData(fullUrl: String, requestParams: LogDataRequestParams): Response<NoDataResponse> = error("not used")
        override suspend fun fetchNativeConfig(fullUrl: String, requestParams: RequestParams<JsonObject>): Response<NativeConfigResponse> = error("not used")
        override suspend fun fetchVideoTranscript(fullUrl: String, requestParams: RequestParams<HashMap<String, Any>>): Response<VideoTranscript> = error("not used")
    }

    /** Records what is posted; answers as [answer] says. */
    private class RecordingApi(private val answer: () -> Response<NoDataResponse>) : FwaBCDataApi {
        val posts = ArrayList<Pair<String, HashMap<String, Any>>>()
        override suspend fun postNoData(fullUrl: String, requestParams: RequestParams<HashMap<String, Any>>): Response<NoDataResponse> {
            posts += fullUrl to requestParams.RequestParams
            return answer()
        }
    }

    private val savedBase = Config.APIBaseUrl

    @After
    fun restore() {
        Config.APIBaseUrl = savedBase
    }

    private fun repositoryWith(api: FwaBCDataApi) = DataRepository(
        FeedbackRepository(NoCache, NoContentApi, DioneSession(), RuntimeEnvironment.getApplication()),
        api
    )

    private fun configure() {
        Config.APIBaseUrl = "http://127.0.0.1:8080"
        Config.setConfigData(JsonParser.parseString("""{"urlConfig": {"fwaBCData": "/fwa/bc"}}""").asJsonObject)
    }

    @Test
    fun headersAndParamsArePostedTogetherAndParamsWinOnASharedKey() = runBlocking {
        configure()
        val api = RecordingApi { Response.success(NoDataResponse(null)) }

        sendRequest(repositoryWith(api), hashMapOf("mdn" to "from-headers", "flow" to "newInstall"),
            hashMapOf("mdn" to "from-params", "event" to "speedTest"))

        assertEquals(1, api.posts.size)
        assertEquals("http://127.0.0.1:8080/fwa/bc", api.posts[0].first)
        assertEquals(mapOf("mdn" to "from-params", "flow" to "newInstall", "event" to "speedTest"), api.posts[0].second)
    }

    @Test
    fun aFailedPostIsSwallowedSoTheScreenCarriesOn() = runBlocking {
        configure()
        val api = RecordingApi { throw IOException("no route to host") }

        // Returns normally: the report is best effort.
        sendRequest(repositoryWith(api), HashMap<String, Any>(), hashMapOf("event" to "x"))

        assertEquals(1, api.posts.size)
    }
}
