/*
 * Routes live-data values and dialog setup for the TLM options screen by kind. Kinds 0 and 1
 * unwrap a ConsumableEvent and pass consumeWith a new callback of kind 3 or 2. Kind 2 reacts to a
 * biometric delete ResultType, and kind 3 reports success. Any other kind fills in an
 * AlertDialogBuilder for sign-out. The same object serves as a plain function and as an Observer.
 */
package app.dashboard.callbacks

import androidx.lifecycle.Observer
import com.dorrotro.android.client.appsdk.ResultType
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.biometrics.BiometricOperation
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.navigateToErrorScreen
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import app.dialog.DialogClickListener as AlertClickListener
import app.dialogs.DialogClickListener
import app.tasks.AlertDialogBuilder

class TlmOptionsCallback(
    private val fragment: TlmOptionsFragment,
    private val kind: Int,
) : (Any?) -> Unit, Observer<Any?> {

    /** As an observer of the fragment's live data, each value is handled as [invoke] handles it. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (kind) {
            // 0: register the handler that reports success.
            0 -> {
                val event = value as ConsumableEvent<Any?>
                // Kind 3 ignores its argument, so whatever the event carries is reported as
                // SUCCESS.
                event.consumeWith(TlmOptionsCallback(fragment, 3))
            }
            // 1: register the biometric result handler.
            1 -> {
                val resultTypeEvent = value as ConsumableEvent<Any?>
                resultTypeEvent.consumeWith(TlmOptionsCallback(fragment, 2))
            }
            // 2: biometric delete result — log it, show the error screen on failure.
            2 -> {
                // A value that is not a ResultType fails this cast.
                val it = value as ResultType
                fragment.onBiometricResult(it)
                when (it) {
                    // System and user cancellations are treated like SUCCESS, so only other result
                    // types reach the error screen.
                    ResultType.SUCCESS, ResultType.SYSTEM_CANCELED, ResultType.CANCELED -> {
                        fragment.logger.debug("Fido delete registration success")
                    }
                    else -> {
                        fragment.logger.info("Fido delete registration Failed")
                        // The error screen is built from the failed result together with the
                        // DELETE operation.
                        fragment.navigateToErrorScreen(
                            n2_2.i(it, BiometricOperation.DELETE),
                        )
                    }
                }
            }
            // 3: report a successful result.
            3 -> {
                fragment.onBiometricResult(ResultType.SUCCESS)
            }
            // else: sign-out dialog builder — configure dialog and attach click listeners.
            else -> {
                // Any kind other than 0 to 3 lands here, so the value must be an
                // AlertDialogBuilder.
                val builder = value as AlertDialogBuilder
                builder.apply {
                    setTitle(R.string.sign_out)
                    setMessage(R.string.sign_out_confirmation_message)
                    setCancelable(false)
                    // The two buttons use different DialogClickListener classes: the positive one
                    // comes from app.dialogs and takes kind 4 and the fragment, while the negative
                    // one, imported as AlertClickListener, takes only kind 8.
                    setPositiveButton(
                        R.string.sign_out,
                        DialogClickListener(4, fragment),
                    )
                    setNegativeButton(
                        R.string.cancel,
                        AlertClickListener(8),
                    )
                }
            }
        }
    }
}
