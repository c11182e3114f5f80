/*
 * Observes two HAResponse streams of the phone verification screen, chosen by kind. Kind 0 handles
 * resend results: progress is hidden, and a short toast confirming the sent code appears only on
 * success. Any other kind handles code validation. Success sets the view model's loading flag and
 * calls ea_2.L with the settings action and an IsVerificationSuccess bundle. Failure hands
 * BindingActionLambda action 6 to the binding.
 */
package app.binding2

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.settings.view.fragment.VerifyPhoneNumberFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import app.dashboard.callbacks.BindingActionLambda

/** `Observer` implementations used by VerifyPhoneNumberFragment, selected by [kind]. */
class VerifyPhoneObserver(
    val fragment: VerifyPhoneNumberFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as HAResponse
                with(fragment) {
                    // Progress is hidden for failed responses too, and those show nothing else.
                    hideProgress()
                    if (it.status) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.otp_sent),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else -> {
                val it = value as HAResponse
                with(fragment) {
                    logger.error("** $logTag: validateOTPObserver() : status is ${it.status}**")
                    if (it.status) {
                        // The settings screen shows its verified banner once for this flag and clears it.
                        viewModel.isLoading = true
                        ea_2.L(
                            this,
                            R.id.action_Verification_to_navigateToSettingsFragment,
                            bundleOf("IsVerificationSuccess" to true),
                            null,
                            4
                        )
                    } else {
                        // On failure the fragment stays on screen, and only the binding reacts.
                        withBinding(BindingActionLambda(6))
                    }
                }
            }
        }
    }
}
