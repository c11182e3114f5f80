/*
 * Waits one second, then starts a NotificationDetailsCoroutine for the landing fragment's view
 * model through the shared lifecycle launcher.
 */
package app.notification

import app.schedule.NotificationDetailsCoroutine
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.altaza.settings.notification.NotificationLandingFragment
import kotlinx.coroutines.delay

class DelayedLandingRefresh(private val landingFragment : NotificationLandingFragment) {
    suspend fun refresh() {
        delay(1000)
        // The view model is read after the delay, so it is the one the fragment holds at that
        // moment.
        val viewModel = landingFragment.viewModel
        AppUtils2.launchInLifecycle(viewModel, NotificationDetailsCoroutine(viewModel, null))
    }
}
