package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class SurfaceContentLambda(
    private val state: SpeedTestViewModel,
    private val surface: Surface,
    private val label: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MediaScreens.MediaScreen(state, surface, label)
    }
}
