package app.equipment.router

import api.LazyStore

/**
 * Despite its name, this fills the device list from the speed test history.
 */
class ConnectedDevicesLoader(private val viewModel: ConnectedDevicesViewModel) {

            suspend fun load() {
                val result = LazyStore.speedTestApi.getSpeedTestHistory()
                // Result holds either a value or an error, so only one of the two handlers runs.
                result.onSuccess {
                    viewModel.updateDevices(viewModel.mutableState, it);
                }
                result.onFailure { viewModel.handleError(it) }
            }
        }
