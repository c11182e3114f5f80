/*
 * Renders the setup start screen with a header image and a welcome-video transcript. The route
 * string selects the image's content map, and the fixed welcome-video route supplies the video.
 * Both are handed to TeaserLayout.HeaderScreen along with the screen title.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

/**
 * MediaScreen: setup start screen with a header image and video content.
 */
object MediaScreens {
    @Composable
    fun MediaScreen(viewModel: SpeedTestViewModel, orientation: Surface, routeString: String?) {
        val contentId = AppRoutes.findCommand(routeString)?.crossPlatformId
        // remember has no keys, so a later change of routeString does not reload either map while
        // this call stays in the composition.
        val contentMap = remember { BaseViewModel.getContentMap(viewModel, contentId) }
        val videoContentMap = remember { BaseViewModel.getContentMap(viewModel, NavRoutes.welcomeVideo.crossPlatformId) }

        // A missing or null image1 entry falls back to the fixed portrait image.
        val imageUrl = contentMap["image1"] as String? ?: "https://media.example/setup/portrait.jpg"
        // Only the last path segment is kept, e.g. ".../clips/intro.mp4" becomes "intro.mp4"; no
        // video gives null, passed on as an empty string.
        val videoUrl = (videoContentMap["video"] as String?)
            ?.substringAfterLast("/")

        val isError = ContentState(true)

        TeaserLayout.HeaderScreen(
            { FullscreenTranscriptContent(viewModel, videoUrl.orEmpty()) },
            { NavigateToDestination(viewModel)(it as NavDestinationRoute) },
            orientation,
            isError,
            imageUrl,
            NoOpLambda,
            Modifier.fillMaxSize(),
            null,
            "Let's get started."
        )
    }
}
