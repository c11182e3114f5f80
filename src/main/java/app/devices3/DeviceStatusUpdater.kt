/*
 * Sends an update for one device with the given code through the session manager. On success it
 * first signals a refresh. It then rewrites the matching entries of the published device list and
 * finally reports success on devicesData. A null or failed response posts an error event instead.
 */
package app.devices3

import app.session2.SessionManager as AccountProvider
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.Error
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.bootup.SUDevice

class DeviceStatusUpdater(
    private val device: Device,
    private val code: String,
    private val viewModel: MultiAddressViewModel
) {

    suspend fun invoke() {
        val deviceUpdateResponse = AccountProvider.getSessionManager().updateDevice(
            device,
            code
        )
        // A null response is treated as a failure, and its error code becomes "".
        if (deviceUpdateResponse != null && deviceUpdateResponse.isSuccess()) {
            val encodedRouterDevice = Device.withCode(device, code)
            viewModel.refreshEvents.value = ConsumableEvent(HomeEventOffline())

            val currentList = viewModel.selectedDeviceData.value?.content ?: null
            // If no list has been published yet, the rewrite is skipped, but success is still
            // reported below.
            if (currentList != null) {
                val updatedList = mutableListOf<Pair<String?, SUDevice>>()
                currentList.forEach {
                    // Matching entries are rebuilt with the same first value and isSupported flag
                    // and a device carrying the new code. Other entries are copied unchanged.
                    if (it.second.device.deviceId == encodedRouterDevice.deviceId) {
                        updatedList.add(it.first to SUDevice(it.second.isSupported, Device.withCode(it.second.device, code)))
                    } else {
                        updatedList.add(it)
                    }
                }
                viewModel.selectedDeviceData.value = ConsumableEvent(updatedList)
            }
            viewModel.devicesData.value = ConsumableEvent(deviceUpdateResponse.isSuccess())
        } else {
            val errorCode = deviceUpdateResponse?.code ?: ""
            viewModel.errorEventData.setValue(
                ErrorEvent(
                    Error(errorCode, false, false, false)
                )
            )
        }
    }
}
