package app.parentalcontrols.ui

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/**
 * Click handler for the device group detail screen. [kind] 0 opens the
 * device group help; any other value handles deleting the group.
 */
class DeviceGroupDetailClickListener(val fragment: DeviceGroupDetailFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = this.fragment
        // Only kind 0 opens help; any nonzero kind takes the delete path. Each branch reports the
        // click before acting, so it is recorded even if the action throws.
        when (kind) {
            0 -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.LearnMoreAboutDeviceGroups)
                ea_2.M(fragment, ActionLearnMoreDevicesGroupDirections())
            }
            else -> {
                fragment.performanceTimer
                    .reportClick(VZAnalyticConstants.Value.DeleteDeviceGroup)
                i9_2.p(fragment, true, DeviceGroupBinder(fragment, 4))
            }
        }
    }
}
