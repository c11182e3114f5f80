/*
 * Feeds VideoTranscriptCollector a FeedbackRepository backed by an in-memory ContentApi and
 * collects the states it emits into a list. Setup fixes the base URL and the videoTranscript path,
 * sets a content config and marks the shadow network online. Teardown restores the base URL and
 * clears the content config. The expected sequence is IdleState, then either a ContentState
 * holding the transcript text or an ErrorState when the text is empty or the network lacks
 * internet. The API records the URL and parameters of each request, so tests also check what was
 * asked.
 */
package com.cybemex.dione

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.DioneContentConfig
import com.cybemex.dione.common.data.model.ContentConfigRequestParams
import com.cybemex.dione.common.data.model.ContentConfigResponse
import com.cybemex.dione.common.data.model.ContentConfigResponseData
import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.LogDataRequestParams
import com.cybemex.dione.core.data.model.NativeConfigResponse
import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.core.data.model.TranscriptData
import com.cybemex.dione.core.data.model.VideoTranscript
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.HashMap
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response

/** A video's transcript: fetched through the setup services' repository and shown as a screen state. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class TranscriptJobTest {

    /** Answers the transcript request with [transcript]; records what was asked. */
    private class TranscriptApi(private val transcript: String?) : ContentApi {
        /**
         * One entry per fetchVideoTranscript call, holding the full URL and the inner parameter
         * map.
         */
        val asked = ArrayList<Pair<String, HashMap<String, Any>>>()
        /**
         * The other ContentApi methods throw if they are reached, so a test fails if the collector
         * calls them.
         */
        override suspend fun fetchContentConfig(fullUrl: String, requestParams: ContentConfigRequestParams): Response<ContentConfigResponse> = error("not used")
        override suspend fun postLogData(fullUrl: String, requestParams: LogDataRequestParams): Response<NoDataResponse> = error("not used")
        override suspend fun fetchNativeConfig(fullUrl: String, requestParams: RequestParams<JsonObject>): Response<NativeConfigResponse> = error("not used")
        override suspend fun fetchVideoTranscript(fullUrl: String, requestParams: RequestParams<HashMap<String, Any>>): Response<VideoTranscript> {
            // Unwraps RequestParams so the tests can compare the plain map.
            asked += fullUrl to requestParams.RequestParams
            return Response.success(VideoTranscript(TranscriptData(transcript)))
        }
    }

    private val savedBase = Config.APIBaseUrl

    @Before
    fun configure() {
        // Nothing is contacted at this address; TranscriptApi answers in process, and the URL is
        // only compared as text.
        Config.APIBaseUrl = "http://127.0.0.1:8080"
        Config.setConfigData(JsonParser.parseString("""{"urlConfig": {"videoTranscript": "/video/transcript"}}""").asJsonObject)
        DioneContentConfig.setContentConfig(ContentConfigResponseData("1"))
        online(true)
    }

    @After
    fun restore() {
        Config.APIBaseUrl = savedBase
        DioneContentConfig.setContentConfig(null)
    }

    private fun online(internet: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Leaving the capability off gives an active network without internet, which the last test
        // uses to block the fetch.
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun load(api: TranscriptApi): List<Any?> = runBlocking {
        val repository = FeedbackRepository(NoCache, api, DioneSession(), RuntimeEnvironment.getApplication())
        // VideoTranscriptCollector gets the flow's collector as its first argument and emits into
        // it; toList returns once it finishes.
        flow<Any?> { VideoTranscriptCollector(this, repository, "v42") }.toList()
    }

    @Test
    fun theTranscriptOfTheVideoIsShownAfterTheIdleState() {
        val api = TranscriptApi("Unplug the Gateway, wait, plug it back in.")

        val states = load(api)

        assertEquals(listOf(IdleState, ContentState("Unplug the Gateway, wait, plug it back in.")), states)
        // The full URL is the base URL joined with the configured videoTranscript path.
        assertEquals("http://127.0.0.1:8080/video/transcript", api.asked.single().first)
        assertEquals(mapOf("videoId" to "v42"), api.asked.single().second)
    }

    @Test
    fun anEmptyTranscriptEndsInAnErrorState() {
        val states = load(TranscriptApi(""))

        assertEquals(IdleState, states[0])
        // An empty transcript is expected to be reported as a MissingResponseException, not as an
        // empty ContentState.
        assertTrue((states[1] as ErrorState).exception is MissingResponseException)
    }

    @Test
    fun withoutInternetNothingIsFetched() {
        online(false)
        val api = TranscriptApi("text")

        val states = load(api)

        assertEquals(IdleState, states[0])
        assertTrue(states[1] is ErrorState)
        // The empty record shows that the fetch stops before the API is called.
        assertTrue(api.asked.isEmpty())
    }
}
