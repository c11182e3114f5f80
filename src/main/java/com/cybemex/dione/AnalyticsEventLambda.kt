/*
 * Renders the loading screen for a navigation back-stack entry. The title and video id are read
 * straight from the entry's arguments, and the analytics map is parsed from a JSON argument. The
 * view model given at construction is passed through unchanged.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.gson.Gson
import androidx.navigation.NavBackStackEntry as q_2

class AnalyticsEventLambda(
    private val viewModel: SetupViewModel,
) : Function3<q_2, Composer?, Int, Unit> {
    override fun invoke(
        contentState: q_2,
        composer: Composer?,
        changedFlags: Int,
    ) {
        composer.runComposable {
        val transcript =
            contentState.arguments
                ?.getString("analyticsData")
                ?.let { Gson().fromJson(it, VideoTranscriptAnalytics::class.java) }
        // When the analyticsData argument is absent, or Gson yields null, an empty map is passed
        // instead.
        val data =
            transcript?.analyticsData
                ?: HashMap<String, Any>()
        LoadingIndicator(
            viewModel = viewModel,
            title = contentState.arguments?.getString("title"),
            videoId = contentState.arguments?.getString("videoId"),
            analyticsData = data,
        )
        }
    }
}
