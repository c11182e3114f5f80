/*
 * Sends a disabled block-all parental control update, authorized by the session token, and reacts
 * to the result. On success the callback is handed to t with the main dispatcher. Any error goes
 * to handleError with the view model and fixed flags.
 */
package app.home2

import api.ParentalControlServices
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2.t
import com.pelvatix.homeapp.common.utils.Constants.AccessType
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import errors.handleError
import kotlinx.coroutines.Dispatchers

internal class CreateParentalControlBlockAllTask(
    private val sessionToken: String,
    private val callback: () -> Unit,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        // devices is omitted here, so the request takes the model's default for it rather than the
        // explicit empty list that CreateParentalControlEmptyListTask sends.
        val request = CreateParentalControlRequest(
            accessType = AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value,
            enabled = false
        )
        ParentalControlServices.getParentalControl().updateParentalControl(request, sessionToken).apply {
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
