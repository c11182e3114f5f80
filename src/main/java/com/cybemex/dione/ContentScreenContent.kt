/*
 * Navigation destination content that renders SpeedTestUi.SpeedTestScreen for the held
 * SpeedTestViewModel with Surface.Light.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class ContentScreenContent(private val content: SpeedTestViewModel) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The scope, back-stack entry and change flags are ignored, so no skipping happens here.
     */
    override fun invoke(scope: AnimatedContentScope, st: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.runComposable { SpeedTestUi.SpeedTestScreen(content, Surface.Light) }
    }
}
