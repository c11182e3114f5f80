package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

/**
 * Composable wrapper that renders BlePinContent.PinContent for this view model on the given
 * surface.
 */
class SurfaceContentLambda12(private val state: BleViewModel, private val surface: Surface) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BlePinContent.PinContent(state, surface)
    }
}
