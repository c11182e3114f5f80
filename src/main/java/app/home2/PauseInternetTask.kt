/*
 * Asks the parental-control service to pause internet access for one device, passing 0L as the
 * request's second value. On success it runs onDone on the main dispatcher. On failure it hands
 * the error to handleError as dismissible.
 */
package app.home2

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PauseInternetTask(
    private val deviceId: String,
    private val onDone: () -> Unit,
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        ParentalControlServices.getParentalControl().pauseInternet(
            PauseInternetRequestData(deviceId, 0L)
        ).run {
            onSuccess {
                // onDone always runs on Dispatchers.Main, whatever context the caller used.
                withContext(Dispatchers.Main) {
                    onDone()
                }
            }
            onFailure {
                viewModel.handleError(it, isDismissible = true)
            }
        }
    }

}
