/*
 * Asks the parental control service to pause internet access, passing profileId as the parental
 * control id and unpauseAt as 0. On success the callback runs on Dispatchers.Main, and any failure
 * carried by the response is passed to the view model's handleError.
 */
package app.connecteddevices

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PauseInternetLambda(
    private val viewModel: ConnectedDevicesViewModel,
    private val profileId: String,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        val sdkService = ParentalControlServices.getParentalControl()
        val requestData = PauseInternetRequestData(
            parentalControlId = profileId,
            unpauseAt = 0L
        )
        val response = sdkService.pauseInternet(requestData)
        if (response.isSuccess()) {
            withContext(Dispatchers.Main){
                callback()
            }
        }
        response.getFailure()?.let { e ->
            viewModel.handleError(e)
        }
    }
}
