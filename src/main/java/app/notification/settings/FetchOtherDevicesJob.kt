/*
 * Enables the home awareness service on every enabled device except one. It reads the device list
 * from liveData2 and adds each other MAC address to deviceIds. It then calls
 * AltaZaApi.enableDevices and posts the response to liveData3, or posts an error event.
 */
package app.notification.settings

import api.EngineServices
import async.LaunchScope
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.EnableDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.model.HAServiceType
import app.almetec.AltaZaApi

class FetchOtherDevicesJob(
    private val viewModel: SettingsLiveDataViewModel,
    private val deviceIds: MutableList<String>,
    private val deviceId: String
) {

    suspend operator fun invoke(coroutineScope: LaunchScope) {
        // Collect the MAC addresses of every device except the given one
        (viewModel.liveData2.getValue() as HAEnableDevices?)?.devices?.forEach {
            if (deviceId != it.macAddress) {
                // deviceIds is the caller's own mutable list. Any entries it already held are sent
                // as well, and the caller sees the added addresses afterwards.
                deviceIds.add(it.macAddress)
            }
        }

        val altaZaApi = EngineServices.getEngine() as AltaZaApi
        val serviceType = HAServiceType.HOME_AWARENESS
        val result = altaZaApi.enableDevices(serviceType, deviceIds)
        if (result.isSuccess()) {
            viewModel.notifySuccess(
                viewModel.liveData3,
                result.getOrNull() as EnableDeviceResponse
            )
        }

        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
