package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class MoveGatewayScreenWrapper(
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface,
    val changed: Int
) {
    @Composable
    operator fun invoke() {
        // This renders MoveGatewayScreen. changed is not read here.
        MoveGatewayScreen(viewModel, surface)
    }
}
