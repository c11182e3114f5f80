/*
 * Builds a SetupViewModel the same way as the network-state tests and follows its refreshing flag.
 * The flag is true before any details arrive, and it turns false once networkDetailsState gets an
 * answer and the main looper has run. A failed answer also ends the refresh.
 */
package com.cybemex.dione

import android.app.Application
import android.os.Looper
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.google.gson.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Wi-Fi share page's "still loading" flag, through the setup view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiShareRefreshingTest {

    /**
     * Gives each test a new session and view model, with a content config that has no entries.
     */
    private fun viewModel(): SetupViewModel {
        val app = RuntimeEnvironment.getApplication()
        val session = DioneSession()
        return SetupViewModel(
            app, null, null, session, "5551234", NavigationTitleHandler("wifi"),
            object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} },
            null, HashMap(), FeedbackRepository(NoCache, NoContentApi, session, app),
            object : ContentConfig {
                override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
            }
        )
    }

    @Test
    fun theDetailsCountAsRefreshingUntilTheyAnswer() {
        val vm = viewModel()
        // True before any request has answered.
        assertTrue(vm.refreshing.value)

        // An error counts as an answer, so a failure ends the refresh as a success would.
        vm.networkDetailsState.value = ErrorState(Exception("down"))
        // Idling the main looper lets the posted update reach the refreshing flag before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(vm.refreshing.value)
    }
}
