/*
 * Applies one screen event to the CompassFlowViewModel: ProceedEvent marks permissions granted,
 * resets the screen, notifies the listener, starts a flow collector and restarts the FivegMdn
 * fetch; RetryEvent stores a location permission error.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun HandleScreenEventEffect(
    event: UiEvent,
    viewModel: CompassFlowViewModel
) {
    if (event == ProceedEvent) {
        viewModel.permissionResult.value = SuccessResult(Unit)
        viewModel.screenState.value = DefaultScreenState.INSTANCE
        val result = viewModel.permissionResult.value
        if (result is SuccessResult) {
            viewModel.permissionListener.onPermissionsGranted()
            viewModel.viewModelScope.launch(block = FlowCollectSuspendLambda(viewModel))
        }
        // Cancelling first means a repeated ProceedEvent replaces the earlier fetch job in mdnJob
        // instead of running beside it.
        viewModel.mdnJob?.cancel(null)
        viewModel.mdnJob = viewModel.viewModelScope.launch(viewModel.dispatcher) { FetchFivegMdnSuspend(viewModel) }
    } else if (event == RetryEvent) {
        viewModel.permissionResult.value = ErrorState(LocationPermissionException())
    }
}
