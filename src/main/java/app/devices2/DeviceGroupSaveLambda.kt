/*
 * Saves a device group from a parental control list response combined with the device shown on the
 * details fragment. The extension function builds the device list, shows progress, then starts the
 * save in the view model's lifecycle scope. DeviceGroupSaveLambda wraps that same call as a
 * suspend block taking a CoroutineScope.
 */
package app.devices2

import app.connecteddevices.CreateFromListLambda
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

suspend fun ConnectedDevicesDetailsFragment.deviceGroupSaveLambda(
        response: ParentalControlListResponse) {
    // When the response has no device list, nothing happens: no progress appears and no save
    // starts.
    response.devices?.let {
        val combinedDevices = it.toMutableList()
        // The current device's MAC is appended only when known; duplicates already in the list are
        // kept.
        deviceDetails?.mac?.let { mac -> combinedDevices.add(mac) }

        showProgress(null)
        val viewModel = deviceDetailsViewModel
        viewModel.launchInLifecycle {
            // CreateFromListLambda is built and invoked at once inside the launched block, with
            // the combined list and view model.
            CreateFromListLambda(response, combinedDevices, viewModel)()
        }
    }
}

/** [deviceGroupSaveLambda] as a coroutine block: saves the device group built from [response] on [fragment]. */
class DeviceGroupSaveLambda(
    private val response: ParentalControlListResponse,
    private val fragment: ConnectedDevicesDetailsFragment,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs through the fragment's extension function.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.deviceGroupSaveLambda(response)
}
