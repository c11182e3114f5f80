/*
 * Loads the user's compatible devices from the engine while the host's isFetchingDevices flag is
 * raised. The result goes to SupportedDeviceViewModel, as data or as an error event.
 */
package app.reflect

import api.EngineServices
import app.home.HomeViewModel
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevicesInfo

class FetchCompatibleDevicesLambda(
    private val host: HomeViewModel,
    private val viewModel: SupportedDeviceViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Raised before the request; the success and failure branches each lower it again.
        host.isFetchingDevices = true
        val result = (EngineServices.getEngine() as AltaZaApi).fetchUserCompatibleDevices()
        if (result.isSuccess()) {
            // The payload must be a UserCompatibleDevicesInfo, or this cast throws
            // ClassCastException.
            val info = result.getOrThrow() as UserCompatibleDevicesInfo
            host.isFetchingDevices = false
            viewModel.notifySuccess(viewModel.compatibleDevicesInfo, info)
        }
        val error = result.getFailure()
        if (error != null) {
            host.isFetchingDevices = false
            viewModel.postErrorEvent(error)
        }
    }
}
