/*
 * Sends a pause request for groupId and duration. On success it launches PauseStateLambda in the
 * view model's scope and shows the EULA dialog; any failure goes to handleError.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData

class PauseInternetLambda(
    private val groupId: String,
    private val duration: Long,
    private val viewModel: ParentalControlViewModel,
) {
    suspend operator fun invoke() {
        val response = ParentalControlServices.getParentalControl().pauseInternet(
            PauseInternetRequestData(
                groupId,
                duration
            )
        )
        if (response.isSuccess()) {
            // Sends the pause request again in the view model's scope and publishes its result
            AppUtils2.launchInScope(viewModel) {
                PauseStateLambda(groupId, duration, viewModel)()
            }
            // The dialog is shown without waiting for the relaunched request, which calls
            // showEulaDialog again when it succeeds.
            viewModel.showEulaDialog()
        }
        response.getFailure()?.let { viewModel.handleError(it) }
    }

}
