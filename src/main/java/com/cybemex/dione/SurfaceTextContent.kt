package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

/**
 * Shows AssetScreen.AssetContent for the given arguments.
 *
 * @param viewModel ViewModel passed to the content.
 * @param surface UI theme surface.
 * @param stepText Text passed to the content.
 */
@Composable
fun SurfaceTextContent(
    viewModel: SetupViewModel,
    surface: Surface,
    stepText: String,
) {
    // Arguments are passed unchanged, in the same order, to AssetContent.
    AssetScreen.AssetContent(viewModel, surface, stepText)
}
