/*
 * Composable wrapper that renders ConnectionScreen for a given view model and surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

internal class ThemedContent(private val theme: SpeedTestViewModel, private val surface: Surface) {

    @Composable
    operator fun invoke() {
        // Passes the current composer and 0 as the changed flags.
        ConnectionScreen(theme, surface, currentComposer, 0)
    }
}
