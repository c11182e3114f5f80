/*
 * Builds a SetupViewModel whose FeedbackRepository uses NoCache and a ContentApi that records each
 * postLogData call in sent; every other ContentApi call throws. The test runs
 * SendFeedbackLogCoroutine with a rating and comments. It then checks the single posted entry: the
 * mdn given to the view model, a "feedback" dataType, and the form map nested under "feedback".
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.common.data.model.ContentConfigRequestParams
import com.cybemex.dione.common.data.model.ContentConfigResponse
import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.LogDataRequestParams
import com.cybemex.dione.core.data.model.NativeConfigResponse
import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.core.data.model.VideoTranscript
import com.google.gson.JsonObject
import java.util.HashMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** Sending the rating and comments of the feedback form as a "feedback" log entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendFeedbackLogCoroutineTest {

    /**
     * Filled by LogApi. The class is inner so it can reach this list.
     */
    private val sent = mutableListOf<LogDataRequestParams>()

    private inner class LogApi : ContentApi {
        override suspend fun fetchContentConfig(fullUrl: String, requestParams: ContentConfigRequestParams): Response<ContentConfigResponse> = error("not used")
        override suspend fun postLogData(fullUrl: String, requestParams: LogDataRequestParams): Response<NoDataResponse> {
            sent.add(requestParams)
            // A successful response with a null body; the test reads only what was sent, not the
            // answer.
            return Response.success(null)
        }
        override suspend fun fetchNativeConfig(fullUrl: String, requestParams: RequestParams<JsonObject>): Response<NativeConfigResponse> = error("not used")
        override suspend fun fetchVideoTranscript(fullUrl: String, requestParams: RequestParams<HashMap<String, Any>>): Response<VideoTranscript> = error("not used")
    }

    @Test
    fun feedbackIsSentNestedUnderItsKeyWithTheMdn() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val session = DioneSession()
        // "5551234" is the mdn argument that the posted parameters must carry.
        val viewModel = SetupViewModel(
            app, null, null, session, "5551234", NavigationTitleHandler("feedback"),
            object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} },
            null, HashMap(), FeedbackRepository(NoCache, LogApi(), session, app),
            object : ContentConfig {
                override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
            }
        )
        // The rating goes in as the string "4.0", and the map must arrive unchanged under its key.
        val feedback = hashMapOf<String, Any?>("feedbackRating" to "4.0", "feedbackComments" to "ok")

        // This runs inside runBlocking, and the assertions below need the post to be recorded
        // before they read sent.
        SendFeedbackLogCoroutine(viewModel, feedback)()

        // single() throws unless exactly one log entry was posted.
        val params = sent.single().RequestParams
        assertEquals("5551234", params["mdn"])
        assertEquals("feedback", params["dataType"])
        // The maps are compared by their entries.
        assertEquals(feedback, params["feedback"])
    }
}
