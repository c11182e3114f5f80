/*
 * Destination content that ignores its scope, entry and incoming flags. It shows the video
 * transcript host for the held view model on a light surface and passes 0 as its changed flags.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2

class ScreenContentComposable2(private val viewModel: SpeedTestViewModel) :
    Function4<r_2, androidx.navigation.NavBackStackEntry, n_2, Int, Unit> {
    override fun invoke(
        scope: r_2,
        entry: androidx.navigation.NavBackStackEntry,
        composer: n_2,
        changed: Int
    ) {
        showVideoTranscriptHost(viewModel, Surface.Light, composer, 0)
    }
}
