package com.cybemex.dione

// Fetches the result flow for the view model's extra parameters and collects it
class LoadExtraParamsCoroutine(
    private val viewModel: SpeedTestViewModel
) {
    suspend fun run() {
        val apiFlow = viewModel.gatewayRepository.speedTestResult(
            viewModel.extraParameters
        )
        // collect suspends until the flow completes, so this coroutine runs as long as results
        // keep arriving.
        apiFlow.collect(PlayerEventCollector(viewModel))
    }
}
