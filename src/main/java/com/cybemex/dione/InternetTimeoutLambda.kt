/*
 * Waits the configured number of seconds (for example, 30 becomes 30000 ms), then cancels any
 * polling job and navigates to the try-again route with no options.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.delay

class InternetTimeoutLambda(private val viewModel: SpeedTestViewModel) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val totalInternetDuration = Config.enableInternetTotalDurationSec
        delay(totalInternetDuration.toLong() * 1000)
        viewModel.pollingJob?.cancel(null)
        viewModel.navigate(NavRoutes.tryAgain, NoOpScopeLambda)
    }
}
