/*
 * One click handler whose mode, fixed at construction, picks one of three buttons on the connected
 * devices screen. Each click first reports an analytics value through the fragment's performance
 * timer, then either navigates or dismisses the create-group card. The listener keeps no state of
 * its own and works entirely through the fragment it holds.
 */
package app.devices2

import android.view.View
import lorvolia.ConnectedDevicesLog
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

public class ConnectedDevicesClickListener(
        val fragment: ConnectedDevicesFragment,
        val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 0 is the create-group button, 1 closes the create-group card, and any other value
        // falls to the network topology branch.
        when (mode) {
             0 ->{
                fragment.performanceTimer.reportClick(
                    VZAnalyticConstants.Value.NewDeviceGroupSectionCreateButton
                )
                // Passes the fragment and create-group directions built with a null argument.
                ea_2.K(fragment, ConnectedDevicesLog.createDeviceGroupDirections(null), null)
            }
            1 ->{
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.NewDeviceGroupSectionCloseButton)

                val editor=fragment.preferences.edit()
                // apply() writes the preference in the background, so the card is hidden below
                // without waiting for the write.
                editor.putBoolean("isCreateGroupCardDismissed", true)
                editor.apply()

                fragment.withBinding {
                    layoutCreateDeviceGroupCard.visibility = View.GONE
                }
            }
            else ->{
                fragment.performanceTimer.reportClick(
                    VZAnalyticConstants.Value.NetworkTopologyIcon
                )
                // Uses an action-only direction, so no arguments go with this navigation.
                ea_2.M(fragment, ActionOnlyNavDirections(R.id.actionNetworkGraphFragment))
            }

        }
    }
}
