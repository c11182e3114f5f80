/*
 * Supplies a navigation destination's content: of its scope, back-stack entry, composer and change
 * bits, only the composer is used, to run showSurface for the captured view model on the Light
 * surface.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class AnimatedScreenLambda(private val viewModel: SpeedTestViewModel) :
    (androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer?, Int) -> Unit {

    override fun invoke(
        mainScope: androidx.compose.animation.AnimatedContentScope,
        backStackEntry: androidx.navigation.NavBackStackEntry,
        composer: androidx.compose.runtime.Composer?,
        changed: Int
    ) {
        composer.runComposable { showSurface(viewModel, Surface.Light) }
    }
}
