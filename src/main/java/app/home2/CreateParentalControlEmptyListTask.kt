/*
 * Sends the same disabled block-all update as CreateParentalControlBlockAllTask, but with an
 * explicitly empty devices list. It then runs the callback on success and routes errors to
 * handleError.
 */
package app.home2

import api.ParentalControlServices
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2.t
import com.pelvatix.homeapp.common.utils.Constants.AccessType
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import errors.handleError
import kotlinx.coroutines.Dispatchers

internal class CreateParentalControlEmptyListTask(
    private val sessionToken: String,
    private val callback: () -> Unit,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        // This is the same disabled block-all request as CreateParentalControlBlockAllTask, except
        // devices is set to an explicitly empty list.
        val request = CreateParentalControlRequest(
            accessType = AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value,
            enabled = false,
            devices = listOf<String>()
        )
        // The request carries the caller's session token. apply runs both checks below on the
        // returned result, so the success and error branches are independent checks rather than an
        // if/else.
        ParentalControlServices.getParentalControl().updateParentalControl(request, sessionToken).apply {
            if (isSuccess()) {
                // run the callback on the main dispatcher
                t(Dispatchers.Main) {
                    callback()
                }
            }
            // Errors are reported with the same handleError flags as the other parental control
            // tasks.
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
