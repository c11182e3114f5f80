/*
 * Asks the parental control service to unpause internet access, passing profileId as the parental
 * control id. On success the callback runs on Dispatchers.Main. Once that returns, the view
 * model's EULA dialog is shown back on the caller's dispatcher. Any failure carried by the
 * response goes to handleError.
 */
package app.connecteddevices

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.UnpauseInternetRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnpauseInternetLambda(
    private val viewModel: ConnectedDevicesViewModel,
    private val profileId: String,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        val sdkService = ParentalControlServices.getParentalControl()
        val requestData = UnpauseInternetRequestData(
            parentalControlId = profileId
        )

        val response = sdkService.unpauseInternet(requestData)
        if (response.isSuccess()) {
            withContext(Dispatchers.Main){
                callback()
            }
            viewModel.showEulaDialog()
        }
        response.getFailure()?.let { e ->
            viewModel.handleError(e)
        }
    }
}
