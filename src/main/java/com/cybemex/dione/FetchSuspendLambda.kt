/*
 * Runs one sendRequest call with the view model's repository, its extra parameters and the given
 * params, and suspends until that call finishes.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collect

class FetchSuspendLambda(
    val viewModel: SpeedTestViewModel,
    val params: HashMap<String, Any>
) {
    suspend fun invoke() {
        val flow = flow<Unit> { sendRequest(viewModel.fwaBCDataRepository, viewModel.extraParameters, params) }
        // The flow body runs only when it is collected here, and any error from sendRequest is
        // rethrown from collect.
        flow.collect()
    }
}
