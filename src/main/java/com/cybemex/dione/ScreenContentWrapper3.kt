package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

/**
 * The blinking-red-light destination: the video section of that light (its media falls back to
 * the blinking red light) on a Light surface, with the texts of the entry's route.
 */
class ScreenContentWrapper3(
    private val viewModel: SpeedTestViewModel
) : Function4<
        androidx.compose.animation.AnimatedContentScope,
        androidx.navigation.NavBackStackEntry,
        Composer,
        Int,
        Unit
    > {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        VideoPlayerSection(viewModel, Surface.Light, entry.destination.route, composer, 56)
    }
}
