/*
 * Handles taps on the history time-frame buttons, where kind chooses the frame: 0 is Month, 1
 * Week, 2 Day, and any other value Hour. Each branch reports its own analytics value, then builds
 * a vzhome URI with authority viewhanotifications and hands it, with the host activity, to ea_2.R.
 */
package app.altaza.callbacks

import android.net.Uri
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaHistoryFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/** Opens the notifications history deep link for the chosen time frame. */
class HistoryTimeFrameClickListener(private val fragment: AltaZaHistoryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.ActivityByMonthButton)
                val uri = Uri.Builder().scheme("vzhome")
                    .authority("viewhanotifications")
                    .appendQueryParameter("timeFrame", "Month")
                    .appendQueryParameter("roomName", "")
                    .appendQueryParameter("isFromNotifications", "false")
                    .appendQueryParameter("timeInMillis", "")
                    .build()
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when the click arrives.
                ea_2.R(fragment.requireActivity(), uri, null)
            }
            1 -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.ActivityByWeekButton)
                // Only the timeFrame value and the analytics constant differ between branches. The
                // other query parameters stay identical.
                val uri = Uri.Builder().scheme("vzhome")
                    .authority("viewhanotifications")
                    .appendQueryParameter("timeFrame", "Week")
                    .appendQueryParameter("roomName", "")
                    .appendQueryParameter("isFromNotifications", "false")
                    .appendQueryParameter("timeInMillis", "")
                    .build()
                ea_2.R(fragment.requireActivity(), uri, null)
            }
            2 -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.ActivityByDayButton)
                val uri = Uri.Builder().scheme("vzhome")
                    .authority("viewhanotifications")
                    .appendQueryParameter("timeFrame", "Day")
                    .appendQueryParameter("roomName", "")
                    .appendQueryParameter("isFromNotifications", "false")
                    .appendQueryParameter("timeInMillis", "")
                    .build()
                ea_2.R(fragment.requireActivity(), uri, null)
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so an unexpected value builds the
                // Hour link rather than failing.
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.ActivityByHourButton)
                val uri = Uri.Builder().scheme("vzhome")
                    .authority("viewhanotifications")
                    .appendQueryParameter("timeFrame", "Hour")
                    .appendQueryParameter("roomName", "")
                    .appendQueryParameter("isFromNotifications", "false")
                    .appendQueryParameter("timeInMillis", "")
                    .build()
                ea_2.R(fragment.requireActivity(), uri, null)
            }
        }
    }
}
