/*
 * Forwards every argument in order to SpeedTestUi.SpeedTestResultsContent. The one change is
 * onAction1, which is passed as a reference to its invoke method rather than as the handler
 * object.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

@Composable
internal fun ScreenContentComposable(
    state: ScreenState,
    items: List<SpeedTestResultsData>,
    onItemClick: NavigateDestination,
    onAction1: FinishSetupHandler,
    onAction2: NavigateLambda,
    onBack: NavigateToPairing,
    surface: Surface,
    modifier: Modifier
) {
    SpeedTestUi.SpeedTestResultsContent(state, items, onItemClick, onAction1::invoke, onAction2, onBack, surface, modifier)
}
