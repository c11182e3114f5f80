/*
 * Click or completion callback for the activity fragment. Mode 0 only logs that the monitoring job
 * completed. Any other mode takes its argument as a room name, records an activity-bubble click,
 * then builds a vzhome deep link for that room and passes it with the fragment's activity to
 * ea_2.R.
 */
package app.altaza.callbacks

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaActivityFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import logging.TaggedLogger
import analytics.ScreenActionTracker

class AltaZaClickHandler(
    private val fragment: AltaZaActivityFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(solution: Any?) {
        when (mode) {
            0 -> (fragment.logger as TaggedLogger).error("monitorHaActivityLevel job completed")
            else -> {
                // A non-String argument throws ClassCastException here, before the click is
                // reported.
                val roomName = solution as String
                (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.ActivityBubble)
                fragment.requireActivity().loadFragment(roomName)
            }
        }
    }

    // Opens the room's hourly activity through the vzhome deep link
    private fun FragmentActivity.loadFragment(
        roomName: String
    ) {
        ea_2.R(this,
            vzHomeDeepLinkUri(roomName = roomName), null)
    }

    private fun vzHomeDeepLinkUri(authority: String = "viewhanotifications",
                          timeFrame: String? = "Hour",
                          roomName: String? = "All Rooms",
                          timeInMillis: String? = "",
                          isFromNotifications: Boolean? = false): Uri =
        Uri.Builder().run {
            scheme("vzhome")
            authority(authority)
            appendQueryParameter("timeFrame", timeFrame)
            appendQueryParameter("roomName", roomName)
            appendQueryParameter("isFromNotifications", isFromNotifications.toString())
            appendQueryParameter("timeInMillis", timeInMillis)

            build()
        }
}
