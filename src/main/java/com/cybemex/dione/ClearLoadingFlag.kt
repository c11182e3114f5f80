/*
 * Suspend callback that ignores its scope and clears the view model's loading state.
 */
package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope

public class ClearLoadingFlag(@JvmField val viewModel: CompassFlowViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoadingState.value = false;
    }
}
