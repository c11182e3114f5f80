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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig
import retrofit2.Response

/** The back-end update sent when setup finishes (fwaBCUpdate). */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class FwaUpdateJobTest {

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

    private fun send(api: RecordingApi, params: HashMap<String, Any>) = runBlocking {
        Config.APIBaseUrl = "http://127.0.0.1:8080"
        Config.setConfigData(JsonParser.parseString("""{"urlConfig": {"fwaBCUpdate": "/fwa/update"}}""").asJsonObject)
        val repository = DataRepository(
            FeedbackRepository(NoCache, NoContentApi, DioneSession(), RuntimeEnvironment.getApplication()), api)
        UpdateBackendCall(repository, params)(FlowCollector { })
    }

    @Test
    fun theHeldParamsArePostedToTheUpdateAddressAndStayUnchanged() {
        val api = RecordingApi { Response.success(NoDataResponse(null)) }
        val params = hashMapOf<String, Any>("event" to "setupComplete")

        send(api, params)
        params["event"] = "later"

        assertEquals("http://127.0.0.1:8080/fwa/update", api.posts.single().first)
        assertEquals(mapOf("event" to "setupComplete"), api.posts.single().second)
    }

    @Test
    fun aFailedUpdateDoesNotStopTheFlow() {
        val api = RecordingApi { throw IOException("unreachable") }

        send(api, hashMapOf("event" to "setupComplete"))

        assertTrue(api.posts.size == 1)
    }
}
