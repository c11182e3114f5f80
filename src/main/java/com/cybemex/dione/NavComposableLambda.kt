/*
 * Supplies a navigation destination's content: of its four arguments only the composer is used, to
 * run ShowTitleContent for the captured view model on the Light surface.
 */
package com.cybemex.dione

import com.cybemex.dione.ShowTitleContent
import com.cybemex.dione.vds.utils.Surface

class NavComposableLambda(private val viewModel: SpeedTestViewModel) :
    (androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer?, Int) -> Unit {
    override fun invoke(
        animatedScope: androidx.compose.animation.AnimatedContentScope,
        backStackEntry: androidx.navigation.NavBackStackEntry,
        composer: androidx.compose.runtime.Composer?,
        changed: Int
    ) {
        composer.runComposable { ShowTitleContent(viewModel, Surface.Light) }
    }
}
