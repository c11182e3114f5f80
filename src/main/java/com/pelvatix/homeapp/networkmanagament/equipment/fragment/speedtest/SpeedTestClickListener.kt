/*
 * Handles taps on two speed-test screen buttons. Action 0 records a troubleshoot click and opens
 * the troubleshoot tab through a deep-link URI. Any other action records a speed-test click and
 * restarts the test on the fragment.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.net.Uri
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.constants2.AnalyticsTracker

/**
 * Click listener for the troubleshoot button (action 0) and the speed-test
 * button (any other action).
 */
class SpeedTestClickListener(
        val fragment: SpeedTestFragment2,
        val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = this.fragment
        val action = this.action
        // Every value other than 0, including negatives, takes the speed-test branch; each branch
        // reports its analytics click before acting.
        when (action) {
            0 -> {
                val tracker = fragment.performanceTimer
                (tracker as AnalyticsTracker).reportClick(VZAnalyticConstants.Value.TroubleshootButton)
                val uri = Uri.parse("vzhome://tab-troubleshoot")
                val activity = fragment.requireActivity()
                ea_2.R(activity, uri, null)
            }
            else -> {
                val tracker = fragment.performanceTimer
                (tracker as AnalyticsTracker).reportClick(VZAnalyticConstants.Value.SpeedTestButton)
                fragment.restartSpeedTest()
            }
        }
    }
}
