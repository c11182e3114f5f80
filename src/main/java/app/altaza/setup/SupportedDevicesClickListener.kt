/*
 * Handles clicks on the supported devices screen. Code 0 reports an analytics click and hands a
 * directions object to ea_2.N. Any other code starts enabling the selected devices.
 */
package app.altaza.setup

import android.view.View
import app.home.ProgressConfig
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.setup.view.fragment.SupportedDevicesFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class SupportedDevicesClickListener(val fragment: SupportedDevicesFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.AltaZaSetupCompatibleDeviceListLink)
                ea_2.N(
                    v!!,
                    ActionDevicesRuleToCompatibleDevices(fragment.getString(R.string.device_rules_fragment_name))
                )
            }

            else -> {
                // The enable path reports the click, shows full-screen progress and notifies the
                // router view model before starting the request.
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.AltaZaSetupRoomAssignmentButton)
                fragment.logger.debug("** ${fragment.logTag}: enableDevices() **")
                fragment.showFullProgress(ProgressConfig(fragment.resources.getString(R.string.roomAssignment_desc), ""))
                fragment.routerViewModel.onEnableClicked()
                // This flag stays set until SupportedDevicesObserver clears it after its wait.
                fragment.routerViewModel.showSetupProgress = true
                // Observation starts before enableSelectedDevices is called, so the request's
                // result reaches selectionListener. Because the observation is tied to the view
                // lifecycle, it ends when the view is destroyed.
                fragment.viewModel.enableDeviceResponseLive.observe(
                    fragment.viewLifecycleOwner,
                    fragment.selectionListener
                )
                fragment.viewModel.enableSelectedDevices(fragment.routerViewModel)
            }
        }
    }
}
