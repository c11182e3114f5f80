/*
 * Handles taps on the notification log screen, with each instance running the branch picked by its
 * index. Every branch first reports a click value through the fragment's performanceTimer, cast to
 * ScreenActionTracker, and then acts. Indexes 0 to 2 pass a destination id to ea_2.L; any other
 * index logs, calls updateSilenceState with null and launches BooleanFlagSubmit with true on the
 * fragment's view model.
 */
package app.altaza.callbacks

import analytics.ScreenActionTracker
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import logging.TaggedLogger
import app.altaza.BooleanFlagSubmit

class NotificationLogClickListener(
    val fragment: NotificationLogFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if performanceTimer is of another type, and
                // then no navigation follows.
                val analyticsTracker = fragment.performanceTimer as ScreenActionTracker
                analyticsTracker.reportClick(Value.AltaZaHistorySilenceNotificationsButton)
                ea_2.L(
                    fragment,
                    R.id.silenceNotificationsFragment,
                    null,
                    null,
                    6,
                )
            }
            1 -> {
                val analyticsTracker = fragment.performanceTimer as ScreenActionTracker
                analyticsTracker.reportClick(Value.AltaZaHistoryManageNotificationsButton)
                ea_2.L(
                    fragment,
                    R.id.notificationLandingFragment,
                    null,
                    null,
                    6,
                )
            }
            // Index 2 repeats index 1 exactly, with the same analytics value and the same
            // destination.
            2 -> {
                val analyticsTracker = fragment.performanceTimer as ScreenActionTracker
                analyticsTracker.reportClick(Value.AltaZaHistoryManageNotificationsButton)
                ea_2.L(
                    fragment,
                    R.id.notificationLandingFragment,
                    null,
                    null,
                    6,
                )
            }
            else -> {
                (fragment.logger as TaggedLogger).error("** Resuming silenced notifications **")
                (
                    fragment.performanceTimer as ScreenActionTracker
                ).reportClick(Value.AltaZaHistoryTurnOnNotificationsButton)
                // updateSilenceState is called before BooleanFlagSubmit is launched. The view
                // model is read once, so the launch and the submit use the same instance.
                fragment.updateSilenceState(null)
                val viewModel = fragment.viewModel
                CommonUtils.launchInLifecycle(
                    viewModel,
                    BooleanFlagSubmit(true, viewModel, null),
                )
            }
        }
    }
}
