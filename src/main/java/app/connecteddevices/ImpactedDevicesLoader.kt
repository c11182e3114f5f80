package app.connecteddevices

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the devices of the SON impacted devices screen: the device list of [viewModel] (see
 * [ConnectedDevicesViewModel.fetchDevices]); [continuation] is not used.
 */
class ImpactedDevicesLoader(
    private val viewModel: ConnectedDevicesViewModel,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchDevices()
    }
}
