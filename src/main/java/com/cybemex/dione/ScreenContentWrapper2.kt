/*
 * Renders SpeedTestActionButtons with the finish handler's invoke as a function reference, the
 * navigate and pairing callbacks, and the surface. changed is not read.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class ScreenContentWrapper2(
    private val prop: FinishSetupHandler,
    private val prop2: NavigateLambda,
    private val prop3: NavigateToPairing,
    private val prop4: Surface,
    val changed: Int
) {
    @Composable
    operator fun invoke() {
        SpeedTestUi.SpeedTestActionButtons(prop::invoke, prop2, prop3, prop4)
    }
}
