package app.altaza

import api.EngineServices

class EnabledDevicesLoader(
    private val viewModel: AltaZaDashboardViewModel,
) {
    suspend fun load() {
        with(EngineServices) {
            val result = fetchAll()
            // On failure homeState keeps its previous value; only a successful result overwrites
            // it.
            if (result.isSuccess()) {
                val devices = result.getOrNull()
                viewModel.logger.log("** getEnabledDevices onSuccess")
                viewModel.homeState.value = devices
            }
            // The error is reported whether or not the call succeeded.
            result.exceptionOrNull()
                ?.let { viewModel.handleError(it) }
        }
    }
}
