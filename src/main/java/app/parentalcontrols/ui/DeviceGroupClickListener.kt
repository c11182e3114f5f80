/*
 * Handles clicks on the device-group create screen. Type 0 reports an add-photo or edit-photo
 * click and opens the photo upload sheet, and any other type navigates back. This class reads
 * photoUri, args.imageUrl and photoRemoved, which DeviceGroupPhotoCallback writes.
 */
package app.parentalcontrols.ui

import android.view.View
import com.pelvatix.homeapp.common.view.navigateSafely
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupCreateFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import app.constants2.AnalyticsTracker
import androidx.navigation.fragment.findNavController

/**
 * type is fixed at construction and picks the behaviour of every click on the view.
 */
class DeviceGroupClickListener(
    val fragment: DeviceGroupCreateFragment,
    val type: Int
): View.OnClickListener {
    override fun onClick(v: View?){
        when(type) {
            0 -> {
                // Only photoUri and args.imageUrl decide which button is reported, and
                // photoRemoved is not consulted here.
                if (fragment.viewModel.photoUri == null && fragment.args.imageUrl == null) {
                    (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.AddPhotoButton)
                } else {
                    (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.EditPhotoButton)
                }
                // An existing imageUrl counts as a photo only until remove sets photoRemoved.
                val hasPhotoImage =
                    fragment.viewModel.photoUri != null || (fragment.args.imageUrl != null && !fragment.photoRemoved)
                // Both branches pass the same hasPhotoImage. The second argument is true only when
                // the current destination label is exactly "Assign devices". For example, that
                // label with photoUri set gives (true, true).
                if (fragment.findNavController().currentDestination?.label == "Assign devices") {
                    fragment.navigateSafely(
                        ActionPhotoUploadDirections(
                            hasPhotoImage,
                            true
                        )
                    )
                } else
                    fragment.navigateSafely(
                        ActionPhotoUploadDirections(
                            hasPhotoImage,
                            false
                        )
                    )
            }
            else -> {
                // Every type other than 0 pops back without reporting analytics.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
