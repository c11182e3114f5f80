/*
 * Fetches the compatible-device list from the engine and hands it to the DeviceConfigViewModel: a
 * success goes through notifySuccess into mutableResult, and a failure goes to postErrorEvent.
 */
package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.CompatibleDevicesInfo

class CompatibleDevicesFetcher(private val viewModel: DeviceConfigViewModel) {
    suspend fun fetch() {
        // The cast throws ClassCastException if the engine is not a AltaZaApi.
        val api = EngineServices.getEngine() as AltaZaApi
        val result = api.getCompatibleDevices()
        if (result.isSuccess()) {
            viewModel.notifySuccess(viewModel.mutableResult, result.getOrThrow() as CompatibleDevicesInfo)
        }
        result.getFailure()?.let { viewModel.postErrorEvent(it) }
    }
}
