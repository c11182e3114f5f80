/*
 * Closes the silence-notifications screen once either observer reports back. Both kinds log the
 * silenced flag under a label naming their observer, hide the progress indicator and pop the
 * fragment's navigation back stack.
 */
package app.altaza.callbacks

import app.binding.SilenceNotificationsBinding
import logging.TaggedLogger
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.SilenceNotificationsFragment
import androidx.navigation.fragment.findNavController

class SilenceNotificationsAction(
    private val fragment: SilenceNotificationsFragment,
    private val silenced: Boolean,
    private val kind: Int
) : (SilenceNotificationsBinding) -> Unit {

    override fun invoke(binding: SilenceNotificationsBinding) {
        // Kind 0 labels the log as scheduleSilenceObserver and any other value as
        // notificationStatusObserver.
        when (kind) {
            0 -> {
                (fragment.logger as TaggedLogger).error("** " + fragment.logTag + ": scheduleSilenceObserver :: $silenced  **")
                // The progress indicator is hidden before its navigation controller is looked up.
                fragment.hideProgress()
                // popBackStack returns to the previous destination, and if there is none it
                // returns false and leaves the stack unchanged.
                fragment.findNavController().popBackStack()
            }

            else -> {
                (fragment.logger as TaggedLogger).error("** " + fragment.logTag + ": notificationStatusObserver :: $silenced  **")
                fragment.hideProgress()
                fragment.findNavController().popBackStack()
            }
        }
    }
}
