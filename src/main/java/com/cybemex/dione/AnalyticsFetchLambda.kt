package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import coroutines.TaskScope
import kotlinx.coroutines.flow.flow as BlockFlow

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
        val analyticsFlow = BlockFlow(HitAnalyticsFlowBlock(repository, params, null))
        // Runs the analytics request; emitted values are not used.
        j9_2.j(analyticsFlow)
    }
}
