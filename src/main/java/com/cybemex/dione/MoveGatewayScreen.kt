package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun MoveGatewayScreen(
    viewModel: SpeedTestViewModel,
    surface: Surface
) {
    // This screen is always in its loading state, with a fixed label and a string-typed
    // ContentState. Close goes back, as on the other text pages.
    LoadingIndicator(
        ContentState("true"),
        surface,
        RunPrimaryActionLambda(viewModel),
        "Move Gateway"
    )
}
