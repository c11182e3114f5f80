/*
 * Sends a block-all parental control request for one ID and reports the outcome to a
 * ParentalControlViewModel, either by calling blockAllCoroutine directly or through
 * BlockAllCoroutine, which holds the arguments and forwards to it. Success posts true to
 * pauseResultView and then opens the EULA dialog; failure passes the error to handleError.
 */
package app.parentalcontrol2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import api.ParentalControlServices
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest

/**
 * Creates a block-all parental control for the specified ID, enabled as given by block.
 */
suspend fun blockAllCoroutine(block: Boolean, selectedDeviceId: String, viewModel: ParentalControlViewModel) {
    // The request carries only the block-all access type, with enabled set straight from block.
    val data = CreateParentalControlRequest(
        accessType = Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value,
        enabled = block
    )
    ParentalControlServices.getParentalControl().updateParentalControl(data, selectedDeviceId)
        .onSuccess {
            with(viewModel) {
                pauseResultView.postValue(true)
                showEulaDialog()
            }
        }
        .onFailure { viewModel.handleError(it) }
}

/** Creating the block-all control as a coroutine block: [blockAllCoroutine]. */
class BlockAllCoroutine(
    private val block: Boolean,
    private val selectedDeviceId: String,
    private val viewModel: ParentalControlViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call repeats the same request with the values stored at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = blockAllCoroutine(block, selectedDeviceId, viewModel)
}
