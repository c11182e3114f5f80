package app.altaza.callbacks

import app.binding.SilenceNotificationsBinding
import logging.TaggedLogger
import com.google.android.gms.internal.mlkit_vision_barcode.w8_2
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.SilenceNotificationsFragment

/**
 * Binding callback for the silence-notifications screen. Kind 0 logs as the schedule observer and
 * any other kind as the notification-status observer; only the log label differs.
 */
class SilenceNotificationsAction(
    private val fragment: SilenceNotificationsFragment,
    private val silenced: Boolean,
    private val kind: Int
) : (SilenceNotificationsBinding) -> Unit {

    override fun invoke(binding: SilenceNotificationsBinding) {
        when (kind) {
            0 -> {
                (fragment.logger as TaggedLogger).error("** " + fragment.logTag + ": scheduleSilenceObserver :: $silenced  **")
                // The progress indicator is hidden before w8_2 runs on the fragment.
                fragment.hideProgress()
                w8_2.d(fragment).popBackStack()
            }

            else -> {
                (fragment.logger as TaggedLogger).error("** " + fragment.logTag + ": notificationStatusObserver :: $silenced  **")
                fragment.hideProgress()
                w8_2.d(fragment).popBackStack()
            }
        }
    }
}
