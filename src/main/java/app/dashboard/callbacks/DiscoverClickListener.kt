/*
 * Handles clicks on the discover screen. Each click is first reported through the fragment's
 * performance timer, then a navigation object is passed with the fragment to ea_2.M.
 */
package app.dashboard.callbacks

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import androidx.navigation.ActionOnlyNavDirections as NavigateAction

// type 0 opens all video tips, otherwise shows more devices.
class DiscoverClickListener(val fragment: DiscoverFragment, val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.DiscoveryAllTipsLink)
                ea_2.M(fragment, NavigateAction(R.id.action_discoverFragment_to_allVideoTipsFragment))
            }
            else -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.DiscoveryShowMoreDeviceButton)
                // The device bottom sheet is only opened when the device controls LiveData holds a
                // value; with no value, the click is still reported but nothing is passed on.
                fragment.discoverViewModel.deviceControlsLiveData.value?.let {
                    ea_2.M(fragment, ActionDiscoverDeviceBottomSheet())
                }
            }
        }
    }
}
