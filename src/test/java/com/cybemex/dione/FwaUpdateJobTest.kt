/*
 * Checks UpdateBackendCall, which posts the held params to the fwaBCUpdate address built from
 * APIBaseUrl and the urlConfig entry. The global Config is changed for each send and restored
 * after each test. The RecordingFwaApi answer decides whether the post succeeds or throws.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.model.NoDataResponse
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

    /**
     * Captured when JUnit builds the test instance, before any test changes the shared Config.
     */
    private val savedBase = Config.APIBaseUrl

    @After
    fun restore() {
        Config.APIBaseUrl = savedBase
    }

    private fun send(api: RecordingFwaApi, params: HashMap<String, Any>) = runBlocking {
        Config.APIBaseUrl = "http://127.0.0.1:8080"
        // Maps fwaBCUpdate to a path that is joined onto APIBaseUrl to form the post address.
        Config.setConfigData(JsonParser.parseString("""{"urlConfig": {"fwaBCUpdate": "/fwa/update"}}""").asJsonObject)
        val repository = DataRepository(
            FeedbackRepository(NoCache, NoContentApi, DioneSession(), RuntimeEnvironment.getApplication()), api)
        // The call is invoked with a collector that ignores every value, so only the recorded post
        // is checked.
        UpdateBackendCall(repository, params)(FlowCollector { })
    }

    @Test
    fun theHeldParamsArePostedToTheUpdateAddressAndStayUnchanged() {
        val api = RecordingFwaApi { Response.success(NoDataResponse(null)) }
        val params = hashMapOf<String, Any>("event" to "setupComplete")

        send(api, params)
        // Changing the map after the send must not alter what was posted, so the recorded body
        // keeps the setupComplete value.
        params["event"] = "later"

        assertEquals("http://127.0.0.1:8080/fwa/update", api.posts.single().first)
        assertEquals(mapOf("event" to "setupComplete"), api.posts.single().second)
    }

    @Test
    fun aFailedUpdateDoesNotStopTheFlow() {
        val api = RecordingFwaApi { throw IOException("unreachable") }

        // The IOException from the API does not escape send, where runBlocking would rethrow it,
        // and one post attempt is still recorded.
        send(api, hashMapOf("event" to "setupComplete"))

        assertTrue(api.posts.size == 1)
    }
}
