/*
 * Takes one device out of a loaded parental control group by sending the group's device list
 * without it, then has AddOrRemoveViewModel drop it from cachedDevices.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

/**
 * Removes the device from the parental control with the given ID and, on success, hands it to switchDevice.
 */
suspend fun switchDeviceCoroutine(device: ParentalControlDevice, parentalControlIds: String, viewModel: AddOrRemoveViewModel) {
    // If no details are loaded or no group matches the ID, this returns with no request and no
    // error.
    val itemList = viewModel.detailsState.value ?: return
    val details = itemList.firstOrNull { it.parentalControlId == parentalControlIds } ?: return

    // Keeps every MAC except the device's, so group [A, B, C] without B sends [A, C]; a null
    // devices list sends null.
    val mappedDevices = details.devices?.filter { it.mac != device.mac }?.map(ParentalControlDevice::mac)

    val requestData = CreateParentalControlRequest(
        accessType = details.accessType,
        devices = mappedDevices

    )

    val switchResponse =
        ParentalControlServices.getParentalControl().updateParentalControl(
            requestData, parentalControlIds
        )
    switchResponse.onSuccess {
        viewModel.log.error("switchDevice onSuccess parentalControlIds ${parentalControlIds} and device ${device}")
        // switchDevice sets savingState around removing every cached device with this MAC.
        viewModel.switchDevice(device)
    }
    switchResponse.onFailure { viewModel.handleError(it) }
}
