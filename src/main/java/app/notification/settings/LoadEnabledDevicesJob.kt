/*
 * Loads the enabled devices through AltaZaApi and publishes them to liveData2, where
 * AssignDeviceRoomsJob and FetchOtherDevicesJob read their device lists. A failure is posted as an
 * error event instead.
 */
package app.notification.settings

import api.EngineServices
import app.almetec.AltaZaApi
import async.LaunchScope
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices

class LoadEnabledDevicesJob(
    private val viewModel: SettingsLiveDataViewModel
) {

    suspend operator fun invoke(coroutineScope: LaunchScope) {
        val result = (EngineServices.getEngine() as AltaZaApi).getEnableDevices()

        if (result.isSuccess()) {
            viewModel.notifySuccess(
                viewModel.liveData2,
                result.getOrNull() as HAEnableDevices
            )
        }

        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
