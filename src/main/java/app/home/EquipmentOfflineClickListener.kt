package app.home

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.EquipmentOfflineErrorFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import analytics.ScreenActionTracker
import app.dashboard.callbacks.ContactUsNavigator

/**
 * [View.OnClickListener] for the EquipmentOfflineErrorFragment buttons. Each click is reported
 * to analytics before it is handled.
 *
 * [kind] selects which button this instance handles:
 *   0 = Close Button
 *   1 = Contact Us Button
 *   else = Troubleshoot Button
 */
class EquipmentOfflineClickListener(
    private val fragment: EquipmentOfflineErrorFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // performanceTimer must be a ScreenActionTracker or the cast throws before any action
        // runs. The click is always reported before its action, and any kind other than 0 or 1,
        // including negatives, is treated as Troubleshoot.
        when (kind) {
            0 -> {
                (fragment.performanceTimer as ScreenActionTracker).reportClick(
                    VZAnalyticConstants.Value.CloseButton
                )
                fragment.refreshDeviceState()
            }
            1 -> {
                (fragment.performanceTimer as ScreenActionTracker).reportClick(
                    VZAnalyticConstants.Value.ContactUsButton
                )
                ContactUsNavigator.showContactUs(fragment)
            }
            else -> {
                (fragment.performanceTimer as ScreenActionTracker).reportClick(
                    VZAnalyticConstants.Value.TroubleshootButton
                )
                ea_2.L(fragment, R.id.troubleshootFiosFwaFragment, null, null, 6)
            }
        }
    }
}
