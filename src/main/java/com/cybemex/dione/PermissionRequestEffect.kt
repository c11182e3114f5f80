/*
 * Picks the next permission step: unequal sizes of state.a and state.c proceed at once; otherwise
 * a rationale triggers a retry, else permissions are requested.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import xa.d_2

suspend fun PermissionRequestEffect(
    state: d_2,
    viewModel: CompassFlowViewModel
) {
    val allPending = state.a.size == state.c.value.size
    if (!allPending) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) { HandleScreenEventEffect(ProceedEvent, viewModel) }
        return
    }
    val isDenied = state.shouldShowRationale
    if (isDenied) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) { HandleScreenEventEffect(RetryEvent, viewModel) }
    } else {
        state.launchMultiplePermissionRequest()
    }
}
