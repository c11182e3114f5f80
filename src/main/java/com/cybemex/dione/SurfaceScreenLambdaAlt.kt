package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class SurfaceScreenLambdaAlt(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContentScreen(
            viewModel,
            surface
        )
    }
}
