/*
 * Handles the two dismiss buttons of the silence-notifications screen. Kind 0 reports the close
 * button and any other value reports the cancel button; both then pop the fragment back stack.
 */
package app.altaza.callbacks

import android.view.View
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.SilenceNotificationsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class SilenceButtonClickListener(private val fragment: SilenceNotificationsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.AltaZaSilenceNotificationsCloseButton)
                // return to the previous screen
                val fm = fragment.fragmentManager
                // fragmentManager is null when the fragment is not attached, and then the safe
                // call skips popping.
                fm?.popBackStack()
            }
            else -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.AltaZaSilenceNotificationsCancelButton)
                // return to the previous screen
                val fm = fragment.fragmentManager
                fm?.popBackStack()
            }
        }
    }
}
