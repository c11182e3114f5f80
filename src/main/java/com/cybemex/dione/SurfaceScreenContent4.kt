/*
 * Composable content that forwards the stored view model, surface and provider string to
 * SurfaceContent on each composition.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

internal class SurfaceScreenContent4(private val state: SpeedTestViewModel, private val arg: Surface, private val provider: String) {
    @Composable
    operator fun invoke() {
        SurfaceContent(this.state, this.arg, this.provider)
    }
}
