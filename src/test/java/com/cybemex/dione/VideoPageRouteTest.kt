package com.cybemex.dione

import android.net.Uri
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The route of a video page ("No lights", "Restart Gateway" ...): title, video and analytics data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPageRouteTest {

    @Test
    fun routeCarriesTitleVideoAndAnalyticsData() {
        val route = LoadingIndicator.buildRoute("Restart Gateway", "restart.mp4", hashMapOf("page" to "a&b=c"))

        val uri = Uri.parse(route)
        assertEquals(listOf(ScreenRoute.getVideoTranscript().route, "Restart Gateway", "restart.mp4"), uri.pathSegments)
        // The analytics data comes back whole, even with characters that end a query value.
        val analytics = Gson().fromJson(uri.getQueryParameter("analyticsData"), VideoTranscriptAnalytics::class.java)
        assertEquals("a&b=c", analytics.analyticsData["page"])
    }
}
