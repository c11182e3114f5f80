/*
 * Enables home awareness through the engine for all MAC addresses in the view model's compatible
 * device list. A success goes to the view model, and a failure goes to both the host and the view
 * model.
 */
package app.reflect

import api.EngineServices
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_crsp_sdk_lib.model.HAServiceType
import app.home.HomeViewModel
import app.almetec.AltaZaApi
import storage.CacheQueries

class EnableSupportedDevicesLambda(
    private val host: HomeViewModel,
    private val viewModel: SupportedDeviceViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Appends each compatible device's MAC address to deviceIds. The list is cleared
        // first, so each call starts from the current devices only.
        viewModel.deviceIds.clear()
        viewModel.userCompatibleDevices.forEach {
            viewModel.deviceIds.add(it.macAddress)
        }
        // Stores the current time in milliseconds as text under a key made of the current device
        // id, or "default" when there is none, plus "remaining_time". For id "abc" the key is
        // "abcremaining_time". It is written before the request, so it is set whatever the
        // outcome.
        CacheQueries.putPersistent(
            (CommonUtils.getCurrentDevice()?.deviceId ?: "default") + "remaining_time",
            System.currentTimeMillis().toString()
        )
        // The engine must be an AltaZaApi, or this cast throws ClassCastException.
        val result = (EngineServices.getEngine() as AltaZaApi)
            .enableDevices(HAServiceType.HOME_AWARENESS, viewModel.deviceIds)
        if (result.isSuccess()) {
            viewModel.notifySuccess(viewModel.enableDeviceResponse, result.getOrThrow())
        }
        // This check is separate from the success check. Only a failure clears the host's fetching
        // flag; a success leaves it as it was.
        val error = result.getFailure()
        if (error != null) {
            host.isFetchingDevices = false
            viewModel.postErrorEvent(error)
        }
    }
}
