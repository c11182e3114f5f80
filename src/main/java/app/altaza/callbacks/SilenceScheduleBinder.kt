package app.altaza.callbacks

import android.view.View
import app.binding.SilenceNotificationsBinding
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.SilenceNotificationsFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules

/**
 * Binds the loaded schedules to the silence-notifications screen: the progress indicator goes, and
 * the "until next schedule" option is shown only when there is a schedule. Kind 0 is the only kind
 * its caller uses.
 */
class SilenceScheduleBinder(
    private val kind: Int,
    private val fragment: SilenceNotificationsFragment,
    private val schedules: GetSchedules
) : (SilenceNotificationsBinding) -> Unit {

    override fun invoke(binding: SilenceNotificationsBinding) {
        fragment.hideProgress()
        binding.untilNextSchedule.visibility = if (schedules.schedules.isEmpty()) View.GONE else View.VISIBLE
    }
}
