/*
 * Navigation destination content that ignores the animation scope, back stack entry and change
 * flags, and always composes SpeedTestScreen with the stored SpeedTestViewModel on the light
 * surface.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class ComposableScreenLambda(
    private val navigator: SpeedTestViewModel,
) : Function4<androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        it: androidx.navigation.NavBackStackEntry,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.runComposable { SpeedTestScreen(navigator, Surface.Light) }
    }
}
