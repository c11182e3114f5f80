package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

/**
 * Captures the view model and surface up front, so callers invoke this with no arguments.
 */
internal class VideoSectionContent(
    private val video: SpeedTestViewModel,
    private val surface: Surface
) {
    // Re-runs the section with the captured arguments on recomposition.
    @Composable
    operator fun invoke() {
        val viewModel = video
        ShowTitleContent(viewModel, surface)
    }
}
