/*
 * Sends the same kind of update for groupId but reports through statusResult. Success sets it to
 * true and asks for the EULA dialog; failure sets it to false and calls handleError, so this
 * result is watched apart from requestResult.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData

suspend fun UpdateStatusCoroutine(
    request: CreateParentalControlRequest,
    groupId: String,
    settingsViewModel: DeviceSettingsViewModel
) {
    val result = ParentalControlServices.getParentalControl().updateParentalControl(
        request, groupId
    )
    if (result.isSuccess()) {
        val data: CreateParentalControlResponseData? = result.getOrNull()
        settingsViewModel.statusResult.value = true
        settingsViewModel.showEulaDialog()

    }
    result.getFailure()?.let {
        settingsViewModel.statusResult.value = false
        settingsViewModel.handleError(it)
    }
}
