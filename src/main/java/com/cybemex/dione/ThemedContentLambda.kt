package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import content.ContentState

// Success screen on a light surface
internal class ThemedContentLambda(
    private val viewModel: SpeedTestViewModel,
    private val uiState: ContentState
) {
    @Composable
    operator fun invoke() {
        SuccessScreen(
            viewModel = viewModel,
            theme = Surface.Light,
            status = uiState.content.status)
    }
}
