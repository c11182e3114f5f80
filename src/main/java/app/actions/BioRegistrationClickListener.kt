/*
 * Handles clicks on the biometric registration sheet, with the constructor index choosing the
 * behaviour; the clicked view itself is ignored. Indexes 0 and 1 report a click, store the string
 * "false" in CacheManager under different keys, and close the sheet through completeAndDismiss.
 * Index 2 and every other value report a learn-more click and open an instruction page, each
 * reading a different static resource key with its own fallback address.
 */
package app.actions

import android.view.View
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.biometrics.BioRegistrationBottomSheetFragment
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import storage.CacheManager

class BioRegistrationClickListener(val fragment: BioRegistrationBottomSheetFragment, val i: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (i) {
            0 -> {
                fragment.presenter?.reportClick(VZAnalyticConstants.Value.NotNowButton)
                // Boolean.toString stores the text "false", so any reader has to compare strings
                // rather than booleans.
                CacheManager.putValueForKey("biometrics_show_registration", false.toString())
                fragment.completeAndDismiss()
            }
            1 -> {
                fragment.presenter?.reportClick(VZAnalyticConstants.Value.DontShowMeAgainButton)
                CacheManager.putValueForKey("fido_show_registration", false.toString())
                fragment.completeAndDismiss()
            }
            2 -> {
                fragment.presenter?.reportClick(VZAnalyticConstants.Value.LearnMoreAboutBiometricsButton)
                val learnMoreLink = ConfigUtil.getStaticResource("biometric_instruction_face_recognition")
                    ?: "https://assets.example/resources/webapps/home/1.1.0/biometric/biometric_instruction_fingerprint_detection.html"
                val title = fragment.getString(R.string.biometric_setting_up)
                fragment.navigateTo(learnMoreLink, title)
            }
            else -> {
                fragment.presenter?.reportClick(VZAnalyticConstants.Value.LearnMoreAboutBiometricsButton)
                val learnMoreLink = ConfigUtil.getStaticResource("biometric_instruction_fingerprint_detection")
                    ?: "https://assets.example/resources/webapps/home/1.1.0/biometric/biometric_instruction_face_recognition.html"
                val title = fragment.getString(R.string.biometric_setting_up)
                fragment.navigateTo(learnMoreLink, title)
            }
        }
    }
}
