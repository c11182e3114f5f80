/*
 * Deletes the parental control rule with the given id. On success it logs, sets errorState to a
 * new event and hands the device to switchDevice; a failure goes to handleError.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.DeleteParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

suspend fun DeleteRuleAndDeviceCoroutine(
    parentalControlId: String,
    viewModel: AddOrRemoveViewModel,
    device: ParentalControlDevice,
) {
    val result = ParentalControlServices.getParentalControl().deleteParentalControl(parentalControlId)
    if (result.isSuccess()) {
        val data: DeleteParentalControlResponseData? = result.getOrNull()
        viewModel.log.error("deleteParentalRuleById onSuccess parentalControlIds $parentalControlId and device $device")
        viewModel.errorState.value = ConsumableEvent(true)
        // Runs only once the delete has succeeded, so a failed delete leaves the device where it
        // was.
        viewModel.switchDevice(device)
    }
    result.getFailure()?.let {
        viewModel.handleError(it)
    }
}
