/*
 * Fetches router details once and publishes the outcome to the view model as a one-shot
 * RouterApiResult event. A success clears routerError and the routerBusy flag before emitting. A
 * failure sets routerError and emits the error, except for cancellation, which is only logged.
 */
package app.home

import api.RouterServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import app.bootup.RouterApiResult
import java.util.concurrent.CancellationException

class FetchRouterInfoJob(private val viewModel: HomeViewModel) {

    suspend fun run() {
        val result = RouterServices.getRouterDetails(false)
        if (result.isSuccess()) {
            // The cast throws ClassCastException if the successful value is not a RouterDetails.
            val details = result.getOrThrow() as RouterDetails
            viewModel.routerError = false
            while (!viewModel.routerBusy.compareAndSet(viewModel.routerBusy.get(), false)) {
            }
            viewModel.routerEvents.emit(
                ConsumableEvent(
                    RouterApiResult(
                        isSuccess = true,
                        routerDetails = details,
                        failure = null
                    )
                )
            )
        }

        val error = result.error()
        if (error != null) {
            // Cancellation returns before routerError is set or any event is emitted, so observers
            // see no failure for a cancelled fetch.
            if (error.getThrowable() is CancellationException) {
                viewModel.logger.error("fetchRouterInfo job cancelled")
                return
            }

            viewModel.routerError = true
            viewModel.routerEvents.emit(
                ConsumableEvent(
                    RouterApiResult(
                        isSuccess = false,
                        routerDetails = null,
                        failure = error
                    )
                )
            )
        }
    }
}
