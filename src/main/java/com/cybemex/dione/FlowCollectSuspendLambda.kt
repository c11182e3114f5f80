/*
 * Collects the view model's location flow and hands each emitted state to a LocationStateForwarder
 * built for that view model.
 */
package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope

class FlowCollectSuspendLambda(
    private val viewModel: AntennaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.locationFlow.collect(LocationStateForwarder(viewModel))
    }
}
