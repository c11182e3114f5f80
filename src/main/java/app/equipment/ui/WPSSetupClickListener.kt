/*
 * Handles the two buttons of the WPS setup screen, chosen by caseId. Case 0 passes the binding to
 * WPSSetupStateHandler case 1, which flips the WPS switch. Any other value does the following in
 * order: stops the WPS performance timer, shows pairing progress, records the Start click, and
 * then launches a view-model job. That job reads the router's WPS state and feeds it to
 * WpsStateHandlerLambda.
 */
package app.equipment.ui

import android.view.View
import app.equipment.router.WpsStateHandlerLambda
import app.equipment.router.WpsStateLambda
import app.home.ProgressConfig
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.WPSSetupFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PerformanceDuration
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

class WPSSetupClickListener(private val fragment: WPSSetupFragment, private val caseId : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            // Only 0 selects the toggle, so every other caseId starts pairing.
            0 -> {
                // Toggle the WPS switch
                fragment.withBinding(
                    WPSSetupStateHandler(
                        fragment,
                        1
                    )
                )
            }
            else -> {
                // Start WPS pairing
                fragment.performanceTimer.stopPerformanceTimer(PerformanceDuration.WPS)
                // The description starts empty. A WpsPairingInProgressState handled by
                // WPSSetupStateHandler later replaces it with the pairing time under the same
                // title.
                fragment.withBinding() {
                    fragment.updateProgress(
                        ProgressConfig(
                            title = fragment.getString(R.string.wps_pairing_title_desc),
                            desc = ""
                        )
                    )
                }
                fragment.performanceTimer.reportClick(Value.StartWPSButton)
                val viewModel = fragment.viewModel
                // The router's WPS state is read first: a running pairing is resumed, otherwise one
                // is started.
                viewModel.launchJob { WpsStateLambda(viewModel) { WpsStateHandlerLambda(viewModel)(it) }() }
            }
        }
    }

}
