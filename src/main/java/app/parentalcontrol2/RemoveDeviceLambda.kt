/*
 * Removes one device from the current group by sending the group's MAC list without that device's
 * MAC, together with the group's accessType, as an update for its parentalControlId. On success it
 * posts a true errorState event, shows the EULA dialog and calls deleteDevice with the group id;
 * failures go to handleError.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

class RemoveDeviceLambda(
    private val viewModel: AddOrRemoveViewModel,
    private val device: ParentalControlDevice
) {
    suspend operator fun invoke() {

        // A group with a null device list sends no request and posts nothing.
        val devices = viewModel.currentGroup.devices ?: return
        val deviceList = devices.map { device -> device.mac }.toMutableList()
        // Only the first matching MAC is dropped; if the device's MAC is absent, the unchanged
        // list is still sent.
        deviceList.remove(device.mac)
        val response = ParentalControlServices.getParentalControl().updateParentalControl(
            CreateParentalControlRequest(
                accessType = viewModel.currentGroup.accessType,
                devices = deviceList
            ), viewModel.currentGroup.parentalControlId
        )
        if (response.isSuccess()) {
            viewModel.log.error("removeDevice onSuccess device $device")
            viewModel.errorState.postValue(ConsumableEvent(true))
            viewModel.showEulaDialog()
            viewModel.deleteDevice(viewModel.currentGroup.parentalControlId)
        }
        response.getFailure()?.let { viewModel.handleError(it) }
    }
}
