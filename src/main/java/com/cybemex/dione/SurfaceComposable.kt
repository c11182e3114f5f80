/*
 * Renders ContinueContent for the given setup view model on the given surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
internal fun SurfaceComposable(viewModel: SetupViewModel, surface: Surface) {
    ContinueContent(viewModel, surface)
}
