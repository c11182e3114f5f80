/*
 * Asks the parental control service to unpause internet for one router id. On success it runs the
 * callback through t with the main dispatcher, and it routes any error to handleError.
 */
package app.home2

import api.ParentalControlServices
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2.t
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.UnpauseInternetRequestData
import errors.handleError
import kotlinx.coroutines.Dispatchers

internal class UnpauseInternetTask(
    private val routerId: String,
    private val callback: () -> Unit,
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        // Unlike the create tasks, this request takes no session token; only the router id goes
        // into UnpauseInternetRequestData.
        ParentalControlServices.getParentalControl().unpauseInternet(
            UnpauseInternetRequestData(routerId)
        ).apply {
            if (isSuccess()) {
                // run the callback on the main dispatcher
                t(Dispatchers.Main) {
                    callback()
                }
            }
            error()?.let { vzProviderError ->
                handleError(
                    viewModel,
                    vzProviderError,
                    isFromRegistration = false,
                    isCreateParentalControlPT4 = true,
                    isGetPolicyPT4 = true
                )
            }
        }
    }
}
