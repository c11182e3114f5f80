/*
 * Suspending coroutine block that ignores its scope and awaits SpeedTestViewModel.fetchGatewayData
 * for the held view model.
 */
package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope

internal class ViewModelRefreshCoroutine(
    private val viewModel: SpeedTestViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SpeedTestViewModel.fetchGatewayData(viewModel)
    }
}
