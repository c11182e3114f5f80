/*
 * Composes ShowSurfaceActions for a surface inside a full-size, vertically scrollable modifier.
 * The primary and secondary click callbacks are both built from the same SpeedTestViewModel.
 * Compose calls invoke with change flags and skips the body when nothing has changed.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll

/**
 * Composable content showing the actions of the given surface.
 */
class SurfaceContentLambda11(val surface: Surface, val viewModel: SpeedTestViewModel) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The scroll state comes from q_2.l with the current composer. verticalScroll is
            // applied after the c_2.s step, so the whole full-size area scrolls.
            composer.runComposable { ShowSurfaceActions(androidx.compose.foundation.layout.c_2.s(
                    Modifier.fillMaxSize(1.0f),
                    VDSTheme.spaceIn(composer).x4,
                    0.0f,
                    2
                ).verticalScroll(
                    androidx.compose.foundation.q_2.l(composer)
                ), surface, PrimaryClickCallback(viewModel), SecondaryClickCallback(viewModel)) }
        }
    }
}
