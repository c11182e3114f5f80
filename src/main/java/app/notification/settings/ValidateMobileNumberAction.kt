/*
 * Sends the phone number and verification code as a NotificationValidateMobileNumber to the
 * engine's validateMobileNumber, then passes a successful HAResponse to notifySuccess for
 * validateMobileNumberLiveData and any failure to postErrorEvent.
 */
package app.notification.settings

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationValidateMobileNumber
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse

/** Validates a mobile number/code pair; no-ops when either is null. */
internal class ValidateMobileNumberAction(
    private val phoneNumber: String?,
    private val verificationCode: String?,
    private val viewModel: NotificationSettingsViewModel
) {
    suspend operator fun invoke() {
        // Both guards return before the engine is reached, so a missing number or code leaves the
        // LiveData and the error event untouched.
        if (phoneNumber == null) return
        if (verificationCode == null) return

        val result = (EngineServices.getEngine() as AltaZaApi).validateMobileNumber(
            NotificationValidateMobileNumber(
                phoneNumber,
                verificationCode
            )
        )
        if (result.isSuccess()) {
            viewModel.notifySuccess(viewModel.validateMobileNumberLiveData, result.getOrNull() as HAResponse)
        }
        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
