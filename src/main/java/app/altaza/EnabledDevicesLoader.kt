/*
 * Fetches the enabled devices from the engine, publishes them to the view model's homeState on
 * success and passes any failure to the view model's error handler.
 */
package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi

class EnabledDevicesLoader(
    private val viewModel: AltaZaDashboardViewModel,
) {
    suspend fun load() {
        run {
            // The engine must be an AltaZaApi, or the cast throws before any result exists.
            val result = (EngineServices.getEngine() as AltaZaApi).getEnableDevices()
            if (result.isSuccess()) {
                val devices = result.getOrNull()
                viewModel.logger.debug("** getEnabledDevices onSuccess")
                viewModel.homeState.value = devices
            }
            // The error is reported whether or not the call succeeded.
            result.getFailure()
                ?.let { viewModel.handleError(it) }
        }
    }
}
