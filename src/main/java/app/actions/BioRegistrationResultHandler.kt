/*
 * Handles the result of a FIDO registration attempt, which arrives as a
 * ConsumableEvent<ResultType>. SUCCESS and both cancel results end the flow by logging and
 * dismissing the sheet. BAD_SESSION starts one deleteRegistrations call, guarded by the fragment's
 * registrationPending flag, and a later BAD_SESSION while the flag is set is shown as an error.
 * Any other result shows an error and dismisses.
 */
package app.actions

import com.dorrotro.android.client.appsdk.ResultType
import com.dorrotro.android.client.utils.ActivityProxy
import com.pelvatix.homeapp.app.appstart.biometrics.BioRegistrationBottomSheetFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.launchSafely

class BioRegistrationResultHandler(
    private val fragment: BioRegistrationBottomSheetFragment
) : (ConsumableEvent<ResultType>) -> Unit {

    override fun invoke(event: ConsumableEvent<ResultType>) {
        event.consumeWith { result ->
            when (result) {
                // SUCCESS, SYSTEM_CANCELED and CANCELED all take this branch, so they log the same
                // message at error level and then complete and dismiss.
                ResultType.SUCCESS,
                ResultType.SYSTEM_CANCELED,
                ResultType.CANCELED -> {
                    fragment.logger.error("Fido Registration Cancelled")
                    fragment.completeAndDismiss()
                }

                ResultType.BAD_SESSION -> {
                    fragment.logger.error("Fido Registration Failed: BAD_SESSION. Delete and retry")
                    // registrationPending gates the retry. The first BAD_SESSION sets it and
                    // deletes, and once it is true the result goes to showError instead. Nothing
                    // in this handler resets the flag.
                    if (!fragment.registrationPending) {
                        fragment.registrationPending = true
                        with(fragment) {
                            // Remove the stale registration once; a second BAD_SESSION is reported as an error
                            val model = viewModel
                            // The ActivityProxy is built from the current activity before
                            // launching. requireActivity throws if the fragment is detached.
                            val activityProxy = ActivityProxy.createFromActivity(requireActivity())
                            model.launchSafely { model.deleteRegistrations(activityProxy) }
                        }
                    } else {
                        fragment.showError(result)
                        fragment.completeAndDismiss()
                    }
                }

                else -> {
                    fragment.logger.error("Fido Registration Failed")
                    fragment.showError(result)
                    fragment.completeAndDismiss()
                }
            }
        }
    }
}
