/*
 * Reacts to a room chosen in the weekly summary. It logs the room, reports a
 * ThisWeekAtGlanceButton click to the screen tracker, and passes a time frame built from the
 * room's locationName, together with the fragment, to ea_2.M.
 */
package app.altaza.callbacks

import analytics.ScreenActionTracker
import app.awareness.WeeklyActivityCallback
import app.http.HttpHelper
import logging.TaggedLogger
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaHistoryFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeeklyActivityData

class RoomSelectionListener(private val fragment: AltaZaHistoryFragment) : WeeklyActivityCallback {

    override fun onWeeklyActivityLoaded(weeklyActivityData: WeeklyActivityData) {
        (fragment.logger as TaggedLogger).error("** Selected room is ${weeklyActivityData.locationName} **")
        (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.ThisWeekAtGlanceButton)
        // The time frame is always created with false as its second argument, whichever room was
        // chosen.
        ea_2.M(fragment, HttpHelper.createTimeFrame(weeklyActivityData.locationName, false))
    }
}
