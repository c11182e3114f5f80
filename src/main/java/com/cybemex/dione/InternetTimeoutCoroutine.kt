package com.cybemex.dione

import com.cybemex.dione.common.Config
import kotlinx.coroutines.delay

/**
 * Coroutine job that handles internet connection timeout.
 * After the configured timeout duration, it determines the appropriate
 * navigation destination based on the last signal status.
 */
class InternetTimeoutCoroutine(
    val viewModel: SpeedTestViewModel
) {
    suspend fun run() {
        // Converts seconds to milliseconds, for example 30 s becomes 30000 ms.
        val timeoutMs: Long = Config.enableInternetTotalDurationSec * 1000L
        delay(timeoutMs)
        // Polling is stopped before lastStatus is read.
        viewModel.pollingJob?.cancel(null)

        // A null or "error" status counts as no signal.
        if (viewModel.lastStatus in listOf(null, "error")) {
            // Either null or error status - increment no signal count
            val count: Int = viewModel.noSignalCount.value + 1
            viewModel.noSignalCount.value = count

            // The count persists in the view model, so the first no-signal goes to restart the
            // gateway and every later one goes to support.
            if (count > 1) {
                viewModel.statusMessage.value = "no signal : 2nd inst"
                viewModel.navigate(NavRoutes.getSupport, DefaultNavOption)
            } else {
                viewModel.statusMessage.value = "no signal : 1st inst"
                viewModel.navigate(NavRoutes.restartGateway, DefaultNavOption)
            }
        } else {
            viewModel.navigate(NavRoutes.speedTestConnected, DefaultNavOption)
        }
    }
}
