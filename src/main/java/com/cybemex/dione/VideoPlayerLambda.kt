/*
 * Holds a modifier, a surface, and play and stop callbacks; when invoked in composition, it passes
 * them unchanged to ShowSurfaceActions.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

class VideoPlayerLambda(
    private val modifier: Modifier,
    private val surface: Surface,
    private val onPlay: PrimaryClickCallback,
    private val onStop: SecondaryClickCallback,
) {

    @Composable
    fun invoke() {
        ShowSurfaceActions(modifier, surface, onPlay, onStop)
    }
}
