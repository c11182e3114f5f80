/*
 * Registers one mobile number for notifications. It wraps the number in a
 * NotificationMobileNumberRequest, sends it with AltaZaApi.addMobileNumber, and publishes the
 * HAResponse to addMobileNumberLiveData.
 */
package app.notification.settings

import api.EngineServices
import async.LaunchScope
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationMobileNumberRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import app.almetec.AltaZaApi

class RequestNotificationNumberJob(
    private val mobileNumber: String,
    private val viewModel: NotificationSettingsViewModel
) {

    suspend operator fun invoke(coroutineScope: LaunchScope) {
        val altaZaApi = EngineServices.getEngine() as AltaZaApi
        val request = NotificationMobileNumberRequest(mobileNumber)

        val result = altaZaApi.addMobileNumber(
            request
        )

        if (result.isSuccess()) {
            viewModel.notifySuccess(
                viewModel.addMobileNumberLiveData,
                result.getOrNull() as HAResponse
            )
        }
        // The failure check runs even after the success branch, so the view model receives an
        // error event whenever the result carries a failure.
        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
