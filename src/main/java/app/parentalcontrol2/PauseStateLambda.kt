/*
 * Sends a pause request for groupId and duration. On success it posts true to pauseResultView and
 * shows the EULA dialog; on failure it passes the error to handleError.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData

class PauseStateLambda(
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
            viewModel.pauseResultView.postValue(true)
            viewModel.showEulaDialog()
        }
        response.getFailure()?.let { viewModel.handleError(it) }
    }
}
