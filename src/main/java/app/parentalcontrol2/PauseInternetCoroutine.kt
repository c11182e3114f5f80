/*
 * Pauses internet for one device by MAC through the parental control service; on success it posts
 * true to pauseResultView and opens the EULA dialog, and on failure passes the error to
 * handleError.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData

/**
 * Pauses internet access for the specified device.
 */
suspend fun pauseInternetCoroutine(selectedDeviceMacId: String, viewModel: ParentalControlViewModel) {
    ParentalControlServices.getParentalControl().pauseInternet(PauseInternetRequestData(selectedDeviceMacId, 0L)).onSuccess {
        with(viewModel) {
            pauseResultView.postValue(true)
            showEulaDialog()
        }
    }.onFailure { viewModel.handleError(it) }
}
