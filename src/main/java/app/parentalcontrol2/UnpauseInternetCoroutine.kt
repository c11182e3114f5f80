package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.UnpauseInternetRequestData

/**
 * Unpauses internet access for the specified device.
 */
suspend fun unpauseInternetCoroutine(selectedDeviceMacId: String, viewModel: ParentalControlViewModel) {
    // On success this sets pauseResultView to true, the same as the pause path, before the EULA dialog
    // is shown.
    ParentalControlServices.getParentalControl().unpauseInternet(UnpauseInternetRequestData(selectedDeviceMacId)).onSuccess {
        with(viewModel) {
            pauseResultView.postValue(true)
            showEulaDialog()
        }
    }.onFailure { viewModel.handleError(it) }
}
