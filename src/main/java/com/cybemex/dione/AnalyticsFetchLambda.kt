package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.flow.flow as BlockFlow
import kotlinx.coroutines.flow.collect

/**
 * Sends a hit-analytics request with the given params, using the setup view model's data
 * repository.
 */
class AnalyticsFetchLambda(
    private val viewModel: SetupViewModel,
    private val params: HashMap<String, Any?>,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val repository = viewModel.fwaBCDataRepository
        // The hit-analytics request carries only the given params.
        val analyticsFlow = BlockFlow<Unit> { sendRequest(repository, HashMap<String, Any?>(), params) }
        // Runs the analytics request; emitted values are not used.
        analyticsFlow.collect()
    }
}
