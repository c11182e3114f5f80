/*
 * Removes one device from a parental control held in historyDevices. If that device is the
 * control's only one, the whole control is deleted; otherwise an update is sent with the remaining
 * device MACs. On success the device is unassigned, a success event is posted, the cached list is
 * changed to match, and deleteInProgress is cleared. A failure goes to handleError and ends the
 * call.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails

internal suspend fun DeviceListViewModel.updateParentalControl(controlId: String, device: ParentalControlDevice) {
    // Nothing happens when historyDevices holds no list or no control has the given id.
    val controls = historyDevices.value ?: return run {
        return@run
    }
    val control = controls.find { it.parentalControlId == controlId } ?: return
    val controlDevices = control.devices
    // A control whose only device is removed is deleted; otherwise it is re-created without that device
    if (controlDevices == null || controlDevices.size != 1) {
        val result = ParentalControlServices.getParentalControl().updateParentalControl(
            CreateParentalControlRequest(
                devices = controlDevices?.filter { it.mac != device.mac }?.map { it.mac },
                accessType = control.accessType
            ), controlId
        )
        if (result.isSuccess()) {
            result.getOrThrow()
            _successEvents.value = ConsumableEvent(true)
            unassignDevice(device)
            // The cached control drops the device locally by MAC, so later lookups see the same
            // device set that was sent to the server.
            historyDevices.value?.let { current ->
                historyDevices.value = current.map {
                    if (it.parentalControlId == controlId) {
                        ParentalControlListWithDeviceDetails.copyWithDevices(
                            it, ArrayList(it.devices.orEmpty().filter { mac -> mac.mac != device.mac })
                        )
                    } else it
                }
            }
            // deleteInProgress is reset only when the call succeeds; it is left unchanged on
            // failure.
            deleteInProgress.value = false
        }
        result.getFailure()?.let { e ->
            handleError(e)
            return
        }

    } else {
        val result = ParentalControlServices.getParentalControl().deleteParentalControl(control.parentalControlId)
        if (result.isSuccess()) {
            result.getOrThrow()
            unassignDevice(device)
            _successEvents.value = ConsumableEvent(true)
            // The deleted control is removed from the cached list, so a later call with this id
            // returns early.
            historyDevices.value?.let { current ->
                historyDevices.value = current.filter {
                    (it.parentalControlId != controlId)
                }
            }
            deleteInProgress.value = false
        }
        result.getFailure()?.let { e ->
            handleError(e)
            return
        }
    }
}
