package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import permissions.PermissionUiState

suspend fun PermissionRequestEffect(
    state: PermissionUiState,
    viewModel: CompassFlowViewModel
) {
    // When the pending list differs in size from the full permission list, the flow proceeds
    // instead of launching the permission request.
    val allPending = state.permissions.size == (state.pendingPermissions.value as List<*>).size
    if (!allPending) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) { HandleScreenEventEffect(ProceedEvent, viewModel) }
        return
    }
    val isDenied = state.isDenied.value
    if (isDenied) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) { HandleScreenEventEffect(RetryEvent, viewModel) }
    } else {
        val launcher = state.launcher
        // A missing launcher is a hard error; a request without one is never silently skipped.
        if (launcher == null) {
            throw IllegalStateException("ActivityResultLauncher cannot be null")
        } else {
            launcher.launch(state.permissions.map { it.permission }.toTypedArray())
        }
    }
}
