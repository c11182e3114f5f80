package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

suspend fun fetchWithExtraParamsCoroutine(
    viewModel: SpeedTestViewModel
) {
    val repository = viewModel.repository
    val extraParameters = viewModel.extraParameters
    // Flow built from the repository request with the view model's extra parameters
    @Suppress("UNCHECKED_CAST")
    val block: suspend FlowCollector<Any?>.() -> Unit = {
        NetworkStatusCheckSuspendLambda(repository, extraParameters as HashMap<String, Any>)(this)
    }
    // Suspends until the flow finishes; every emitted value goes to a WifiConnectionCollector
    // bound to viewModel.
    flow(block).collect(WifiConnectionCollector(viewModel))
}
