/*
 * Fetches the connected devices for DeviceDetailViewModel and, on success, launches
 * FetchRouterEquipmentAction with them; on failure, the error goes to handleError and to the log.
 */
package app.connecteddevices

import com.pelvatix.homeapp.common.utils.CommonUtils

class FetchDeviceListAction(
    private val viewModel: DeviceDetailViewModel,
    private val forceRefresh: Boolean
) {

    suspend operator fun invoke() {
        val response = viewModel.connectedDevicesRepository.fetchDevices(forceRefresh)

        if (response.isSuccess()) {
            val devices = response.getOrThrow()
            viewModel.logger.error("Device List Success - $devices")

            // This starts a new coroutine, so invoke returns without waiting for the router lookup
            // or the equipment list.
            CommonUtils.launchInLifecycle(viewModel) {
                FetchRouterEquipmentAction(devices, viewModel).invoke(this)
            }
        }

        val error = response.error() ?: return
        viewModel.handleError(error)
        viewModel.logger.error("Device List Failed - $error")
    }
}
