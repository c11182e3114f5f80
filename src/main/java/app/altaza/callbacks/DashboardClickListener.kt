/*
 * Handles dashboard clicks for an AltaZaActivityFragment, with the caseIndex fixed at construction
 * choosing which analytics value goes to the fragment's performanceTimer and which destination id
 * is passed with the fragment to ea_2.L. Index 1 and every other index both report LearnMoreLink
 * and target learnMoreFragment.
 */
package app.altaza.callbacks

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaActivityFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class DashboardClickListener(
    private val fragment: AltaZaActivityFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                fragment.apply {
                    performanceTimer.reportClick(VZAnalyticConstants.Value.ManageButton)
                    // The click is reported before the isMonitoring check, so it is recorded even
                    // when no navigation follows.
                    if (isMonitoring)
                        ea_2.L(this, R.id.notificationLandingFragment)
                }
            }

            1 -> {
                fragment.apply {
                    performanceTimer.reportClick(VZAnalyticConstants.Value.LearnMoreLink)
                    ea_2.L(this, R.id.learnMoreFragment)
                }
            }

            else -> {
                fragment.apply {
                    performanceTimer.reportClick(VZAnalyticConstants.Value.LearnMoreLink)
                    ea_2.L(this, R.id.learnMoreFragment)
                }
            }
        }
    }
}
