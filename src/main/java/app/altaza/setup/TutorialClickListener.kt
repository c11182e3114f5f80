/*
 * Click handler for the tutorial screen. Both actions navigate along the same tutorial-to-setup
 * action, and any action other than 0 first reports a get-started click to analytics.
 */
package app.altaza.setup

import android.view.View
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.setup.view.fragment.TutorialFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import androidx.navigation.fragment.findNavController

class TutorialClickListener(val fragment: TutorialFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.findNavController().navigate(R.id.action_tutorial_setup, null, null)
            else -> {
                // Reporting comes before navigation, so the click is recorded even if navigate
                // throws.
                fragment.analyticsTracker.reportClick(Value.AltaZaGetStartedButton)
                fragment.findNavController().navigate(R.id.action_tutorial_setup, null, null)
            }
        }
    }
}
