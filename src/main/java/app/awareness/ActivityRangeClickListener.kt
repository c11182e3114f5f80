/*
 * Handles a click by reporting one analytics click through the holder's tracker, then invoking one
 * optional callback on the adapter chosen by the action code. Codes 0, 1 and 2 report the month,
 * week and day buttons and call onRefresh, onSettingsClick and onHistoryClick. Every other code
 * reports the hour button and calls onManageDevices. A null callback leaves only the analytics
 * report.
 */
package app.awareness

import android.view.View
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class ActivityRangeClickListener(
    private val fragment: AwarenessHistoryViewHolder,
    private val settings: ActivityDashboardAdapter,
    private val action : Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when(action){
            0 -> {
                fragment.analytics.reportClick(VZAnalyticConstants.Value.ActivityByMonthButton)
                settings.onRefresh?.invoke()
            }

            1 -> {
                fragment.analytics.reportClick(VZAnalyticConstants.Value.ActivityByWeekButton)
                settings.onSettingsClick?.invoke()
            }

            2 -> {
                fragment.analytics.reportClick(VZAnalyticConstants.Value.ActivityByDayButton)
                settings.onHistoryClick?.invoke()
            }
            else -> {
                fragment.analytics.reportClick(VZAnalyticConstants.Value.ActivityByHourButton)
                settings.onManageDevices?.invoke()
            }
        }
    }
}
