/*
 * Calls the engine's deleteMobileNumber once with a NotificationMobileNumberRequest built from the
 * stored number, then routes the outcome: a successful response goes to mobileNumberLiveData via
 * notifySuccess, and any failure goes to postErrorEvent.
 */
package app.notification.settings

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationMobileNumberRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse

/** Sends a [NotificationMobileNumberRequest] for [phoneNumber] and reports the result to [viewModel]. */
internal class RegisterMobileNumberAction(
    private val phoneNumber: String,
    private val viewModel: NotificationSettingsViewModel
) {
    suspend operator fun invoke() {
        // The engine must be an AltaZaApi; otherwise the cast throws ClassCastException.
        val result = (EngineServices.getEngine() as AltaZaApi).deleteMobileNumber(NotificationMobileNumberRequest(phoneNumber))
        if (result.isSuccess()) {
            viewModel.notifySuccess(viewModel.mobileNumberLiveData, result.getOrNull() as HAResponse)
        }
        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
