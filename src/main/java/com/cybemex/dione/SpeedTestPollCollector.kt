/*
 * Drives speed test polling: each emitted state either ends the loop by storing the result and
 * opening the results screen, or waits the configured interval and asks the view model to fetch
 * again, with no cap on attempts.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.newInstall.data.model.PollSpeedTestDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SpeedTestPollCollector(
    private val viewModel: SpeedTestViewModel
) : FlowCollector<ScreenState?> {
    override suspend fun emit(value: ScreenState?) {
        handleEvent(value)
    }

    // Keeps polling until the test reports full progress, then shows the results.
    suspend fun handleEvent(value: ScreenState?) {
        // States other than ContentState and ErrorState, including null, do nothing and schedule
        // no further poll.
        if (value is ContentState<*>) {
            // The cast assumes the content holds a PollSpeedTestDto; any progress of 100 or more
            // counts as finished.
            if ((value.response as PollSpeedTestDto).testProgress >= 100) {
                viewModel.pollResult.value = value.response
                viewModel.navigate(NavRoutes.speedTestResults, AntennaDataAction)
            } else {
                // Seconds become milliseconds as a Long, so a setting of 5 gives a 5000 ms wait.
                val delayMillis = Config.speedTestPollWaitDurationSec * 1000L
                delay(delayMillis)
                SpeedTestViewModel.fetchGatewayData(viewModel)
            }
        } else if (value is ErrorState) {
            val delayMillis = Config.speedTestPollWaitDurationSec * 1000L
            delay(delayMillis)
            SpeedTestViewModel.fetchGatewayData(viewModel)
        }
    }
}
