/*
 * Handles clicks on the phone verification screen. Kind 0 asks for a new code by requesting
 * registration of the phoneNumber argument again, launched in the view model's lifecycle, and then
 * shows progress. Any other kind reports the close click and calls ea_2.L with the phone number
 * settings destination.
 */
package app.binding2

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.settings.view.fragment.VerifyPhoneNumberFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.notification.settings.RequestNotificationNumberJob

/** `View.OnClickListener` implementations used by VerifyPhoneNumberFragment, selected by [kind]. */
class VerifyPhoneClickListener(
    val fragment: VerifyPhoneNumberFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        when (kind) {
            0 -> {
                with(fragment) {
                    performanceTimer.reportClick(VZAnalyticConstants.Value.ResendPhoneVerificationCodeButton)
                    // When the argument is missing, no request starts, but the progress indicator
                    // below is still shown.
                    arguments?.getString("phoneNumber")?.let { phoneNumber ->
                        // Registering the number again sends a new code.
                        CommonUtils.launchInLifecycle(viewModel) { RequestNotificationNumberJob(phoneNumber, viewModel)(this) }
                    }
                    showProgress(null)
                }
            }

            else -> {
                with(fragment) {
                    performanceTimer.reportClick(VZAnalyticConstants.Value.CloseButton)
                    ea_2.L(this, R.id.settingsNotificationPhoneNumberFragment, null, null, 6)
                }
            }
        }
    }
}
