/*
 * A navigation destination's content that shows VideoTranscriptScreen on the Light surface. It
 * passes the back stack entry's destination route, the current composer and zero change flags.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

class RouteContent(
    private val viewModel: SpeedTestViewModel
) {
    @Composable
    operator fun invoke(r: AnimatedContentScope, q: q_2) {
        VideoTranscriptScreen2.VideoTranscriptScreen(
            viewModel,
            Surface.Light,
            q.destination.route,
            currentComposer,
            0
        )
    }
}
