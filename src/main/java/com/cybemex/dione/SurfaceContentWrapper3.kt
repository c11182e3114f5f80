/*
 * Composable callable that holds a view model and a surface and renders SpeedTestScreen with them.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class SurfaceContentWrapper3(private val viewModel: SpeedTestViewModel, private val surface: Surface) {

    @Composable
    operator fun invoke() {
        SpeedTestScreen(viewModel, surface)
    }

}
