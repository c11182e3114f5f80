/*
 * Spinner listener for EditScheduleFragment. On any selection it reports a schedule start/end time
 * modify event through the fragment's tracker, then calls EditScheduleFragment.refreshData. The
 * kind 0 branch and the other branch run the same steps, and clearing the selection does nothing.
 */
package app.notification

import analytics.ScreenActionTracker
import android.view.View
import android.widget.AdapterView
import com.pelvatix.homeapp.altaza.settings.notification.EditScheduleFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class EditScheduleItemSelectedListener(private val fragment : EditScheduleFragment,
                                       private val kind : Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
        when (kind) {
            0 -> {
                (fragment.analyticsTracker as ScreenActionTracker).reportModify(VZAnalyticConstants.Value.ScheduleStartTimeEndTime)

                EditScheduleFragment.refreshData(fragment)
            }else -> {
                (fragment.analyticsTracker as ScreenActionTracker).reportModify(VZAnalyticConstants.Value.ScheduleStartTimeEndTime)

                EditScheduleFragment.refreshData(fragment)
            }
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
