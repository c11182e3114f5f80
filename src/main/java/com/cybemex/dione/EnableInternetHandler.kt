/*
 * Collects enable-internet responses and turns each status into a navigation or a delayed retry.
 * On success it goes to the gateway lights route. On the first error it sets the view model's
 * isProcessing flag and goes to try again. Any later error finds the flag already set and goes to
 * get support. An empty or pending status waits and then starts sendNetworkStatus as the view
 * model's polling job.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import com.cybemex.dione.common.Config
import com.cybemex.dione.newInstall.data.EnableInternetResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EnableInternetHandler(
    val viewModel: SpeedTestViewModel,
) : FlowCollector<EnableInternetResponse> {

    override suspend fun emit(value: EnableInternetResponse) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: EnableInternetResponse) {

        // A response with no data or a null status is dropped without navigating or retrying.
        val status = response.enableInternetData?.status ?: return

        // A status other than these four strings does nothing.
        when (status) {
            "success" -> {
                viewModel.navigate(NavRoutes.gatewayLights, AntennaDataAction)
            }
            "error" -> {
                // isProcessing records that one error has already been shown. It is not cleared
                // here, so each error after the first goes to support.
                if (!viewModel.isProcessing.value) {
                    viewModel.isProcessing.value = true
                    viewModel.navigate(NavRoutes.tryAgain, AntennaDataAction)
                } else {
                    viewModel.navigate(NavRoutes.getSupport, AntennaDataAction)
                }
            }
            "", "pending" -> {
                // Retry after configured delay
                delay(Config.enableInternetWaitDurationSec * 1000L)
                // Results go to handleStatusUpdate, not back here. For example, a configured wait
                // of 5 becomes 5000 ms before polling restarts.
                viewModel.pollingJob = viewModel.viewModelScope.launch(
                    viewModel.dispatcher
                ) {
                    viewModel.sendNetworkStatus()
                }
            }
        }
    }
}
