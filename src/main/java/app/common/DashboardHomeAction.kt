/*
 * Wraps a DashboardActivity as a no-argument callback: kind 0 logs a restore message and reloads
 * the dashboard, and any other kind returns a new DeepLinkHandler for the activity.
 */
package app.common

import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.homeapp.common.utils.DeepLinkHandler

class DashboardHomeAction(
    val activity: DashboardActivity,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val log = activity.logger
            val msg = "Service restored"
            log.info(msg)
            activity.loadDashboard(true)
            Unit
        }
        else -> {
            DeepLinkHandler(activity)
        }
    }
}
