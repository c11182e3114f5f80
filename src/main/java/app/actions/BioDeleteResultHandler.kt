/*
 * Handles the result of deleting a FIDO registration, which arrives as a ConsumableEvent carrying
 * a ResultType. On SUCCESS it logs, passes the progress bar container to ea_2.T and starts a new
 * fidoRegister call on the fragment's view model. On any other result it logs an error, completes
 * and dismisses the sheet, and then hands ea_2.K an error URI built from the result and the DELETE
 * operation.
 */
package app.actions

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.dorrotro.android.client.appsdk.ResultType
import app.binding.BioRegistrationViewModel
import com.pelvatix.homeapp.app.appstart.biometrics.BioRegistrationBottomSheetFragment
import com.pelvatix.homeapp.app.appstart.biometrics.BiometricOperation
import com.pelvatix.homeapp.app.appstart.error.ErrorUriBuilder
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.launchSafely

class BioDeleteResultHandler(
    private val fragment: BioRegistrationBottomSheetFragment,
    private val binding: BioRegistrationViewModel
) : (ConsumableEvent<ResultType>) -> Unit {

    override fun invoke(event: ConsumableEvent<ResultType>) {
        // All of the branching runs inside consumeWith's block, which receives the event's
        // ResultType.
        event.consumeWith { result ->
            when (result) {
                ResultType.SUCCESS -> {
                    fragment.logger.debug("Fido Registration Deleted")
                    ea_2.T(binding.progressBarContainer)
                    with(fragment) {
                        // Registration was deleted; register again
                        val model = viewModel
                        // The activity is read before the launch, so the coroutine uses the
                        // activity captured here. requireActivity throws if the fragment is not
                        // attached.
                        val activity = requireActivity()
                        model.launchSafely { model.fidoRegister(activity) }
                    }
                }
                else -> {
                    fragment.logger.error("Fido Registration Delete Failed")
                    // The sheet is completed and dismissed before ea_2.K receives the fragment and
                    // the error URI.
                    fragment.completeAndDismiss()
                    ea_2.K(
                        fragment,
                        ErrorUriBuilder.buildErrorUri(
                            n2_2.i(result, BiometricOperation.DELETE)
                        ),
                        null
                    )
                }
            }
        }
    }
}
