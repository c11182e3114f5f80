/*
 * Sends an update for the current group with its kept device macs plus the new device's mac. On
 * success it sets errorState to a new event and asks for the EULA dialog; a failure goes to
 * handleError.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

suspend fun AddDeviceCoroutine(viewModel: AddOrRemoveViewModel, newDevice: ParentalControlDevice) {
    // Devices named null or "null" are dropped: A "TV", B null and new D give [A.mac, D.mac]. A
    // null device list returns before any request.
    val mappedDevices = viewModel.currentGroup.devices?.run {
        filter { device ->
            device.name != null &&  device.name !="null"
        }.map {
            it.mac
        }.toMutableList().apply {
            add(newDevice.mac)
        }

    } ?: return

    val result = ParentalControlServices.getParentalControl().updateParentalControl(
        CreateParentalControlRequest(
            accessType = viewModel.currentGroup.accessType, devices = mappedDevices
        ), viewModel.currentGroup.parentalControlId
    )
    if (result.isSuccess()) {
        val data: CreateParentalControlResponseData? = result.getOrNull()
        viewModel.errorState.value = ConsumableEvent(true)
        viewModel.showEulaDialog()
        viewModel.log.error("addDevice onSuccess device " + newDevice)
        viewModel.deleteDevice(viewModel.currentGroup.parentalControlId)
    }
    result.getFailure()?.let {
        viewModel.handleError(it)
    }
}
