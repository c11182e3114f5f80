/*
 * When weekly data loads, logs the selected room's name at error level through the holder's
 * tracker and reports the this-week-at-a-glance click. It then calls onWeekDetailsClick, if set,
 * with the location name and false.
 */
package app.awareness

import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeeklyActivityData

class WeeklyActivityListener(
    private val fragment: AwarenessHistoryViewHolder,
    private val settings: ActivityDashboardAdapter
) : WeeklyActivityCallback{
    override fun onWeeklyActivityLoaded(weeklyActivityData: WeeklyActivityData) {
        fragment.tracker.error("** Selected room is ${weeklyActivityData.locationName} **")
        fragment.analytics.reportClick(VZAnalyticConstants.Value.ThisWeekAtGlanceButton)
        settings.onWeekDetailsClick?.invoke(weeklyActivityData.locationName, false )
    }
}
