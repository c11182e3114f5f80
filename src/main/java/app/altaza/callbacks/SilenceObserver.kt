/*
 * Observes values for the silence-notifications screen and wraps each one in a binder run through
 * fragment.withBinding. Kind 0 expects GetSchedules, while kind 1 and any other kind expect a
 * Boolean, passed with mode 0 or 1 respectively.
 */
package app.altaza.callbacks

import androidx.lifecycle.Observer
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.SilenceNotificationsFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules

class SilenceObserver(private val fragment: SilenceNotificationsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value or one of the wrong type throws at this cast.
                val schedules = value as GetSchedules
                fragment.withBinding(SilenceScheduleBinder(0, fragment, schedules))
            }
            1 -> fragment.withBinding(SilenceNotificationsAction(fragment, value as Boolean, 0))
            else -> fragment.withBinding(SilenceNotificationsAction(fragment, value as Boolean, 1))
        }
    }
}
