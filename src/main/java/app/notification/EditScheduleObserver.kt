/*
 * Lifecycle Observer for EditScheduleFragment whose action is picked by kind. Kind 0 asks the view
 * model to reload schedules and then pops the back stack. Kind 1 only pops the back stack. Any
 * other kind treats the emitted value as GetSchedules, logs how many schedules it holds, stores
 * them as scheduleItems and hides the progress indicator.
 */
package app.notification

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.pelvatix.homeapp.altaza.settings.notification.EditScheduleFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import logging.TaggedLogger
import androidx.navigation.fragment.findNavController

class EditScheduleObserver(private val fragment: EditScheduleFragment,
                           private val kind: Int) : Observer<Any?>{
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.viewModel.loadSchedules()
                val navController: NavController = fragment.findNavController()
                navController.popBackStack()
            }
            1 -> {
                val navController: NavController = fragment.findNavController()
                navController.popBackStack()
            }
            else -> {
                // For these kinds the value must be a non-null GetSchedules, or the cast throws.
                val notification = value as GetSchedules
                (fragment.logger as TaggedLogger).error("** " + fragment.label + ": onNotificationObserver : " + notification.schedules.size + "**")
                fragment.scheduleItems = notification.schedules
                fragment.hideProgress()
            }
        }
    }
}
