/*
 * Sets the global Config to a loopback base URL and an fwaBCData path. Each test then calls
 * sendRequest on a DataRepository over RecordingFwaApi and checks the recorded posts. No server
 * runs, because the recording API never touches the network. The base URL is saved when the test
 * instance is created and put back after each test; the config data is not reset.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.model.NoDataResponse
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

    /**
     * JUnit creates a fresh instance for each test, so this captures the value in place before
     * each one.
     */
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
        val api = RecordingFwaApi { Response.success(NoDataResponse(null)) }

        sendRequest(repositoryWith(api), hashMapOf("mdn" to "from-headers", "flow" to "newInstall"),
            hashMapOf("mdn" to "from-params", "event" to "speedTest"))

        assertEquals(1, api.posts.size)
        assertEquals("http://127.0.0.1:8080/fwa/bc", api.posts[0].first)
        // Headers and params arrive as one map. On the shared "mdn" key, the params value wins
        // over the headers value.
        assertEquals(mapOf("mdn" to "from-params", "flow" to "newInstall", "event" to "speedTest"), api.posts[0].second)
    }

    @Test
    fun aFailedPostIsSwallowedSoTheScreenCarriesOn() = runBlocking {
        configure()
        // The answer throws at call time, after the post has been recorded.
        val api = RecordingFwaApi { throw IOException("no route to host") }

        // Returns normally: the report is best effort.
        sendRequest(repositoryWith(api), HashMap<String, Any>(), hashMapOf("event" to "x"))

        // The single recorded post shows no retry after the failure.
        assertEquals(1, api.posts.size)
    }
}
