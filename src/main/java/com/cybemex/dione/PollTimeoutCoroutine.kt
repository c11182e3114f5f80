/*
 * Waits the configured total poll duration, then cancels the status polling job if there is one
 * and navigates to the run-test-again route.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import kotlinx.coroutines.delay

suspend fun PollTimeoutCoroutine(viewModel: SpeedTestViewModel) {
    // Example: a total of 30 seconds gives a 30000 ms delay.
    val delayTime = Config.speedTestPollTotalDurationSec * 1000L
    delay(delayTime)
    viewModel.statusJob?.cancel()
    val routeFirst = NavRoutes.speedTestRunTestAgain
    val NoActionInputScope = NoOpScopeLambda
    viewModel.navigate(routeFirst, NoActionInputScope)
}
