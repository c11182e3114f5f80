/*
 * Waits two seconds, then records a screen-launched analytics action and opens the tour's first
 * card, but only if the entry-point check allows a tour and the popup's busy flag can be claimed.
 * The busy flag is shared with the tour popup, so a run that finds it already set shows nothing.
 */
package app.home

import analytics.ScreenActionTracker
import app.launch.EntryPointResolver
import app.dashboard.tour.AppTourPopup
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds

class AppTourJob(private val tourController: AppTourPopup) {

    suspend fun run() {
        delay(
            2.seconds.inWholeMilliseconds
        )
        // compareAndSet runs only when the tour check passes, so a rejected tour leaves the flag
        // untouched.
        if (EntryPointResolver.shouldShowTour(coroutineContext) &&
            tourController.busyFlag.compareAndSet(false, true)
        ) {
            tourController.tracker.error("starting app tour")
            // The flag was claimed for the tour above; this confirms it is set to true.
            while (!tourController.busyFlag.compareAndSet(
                    tourController.busyFlag.get(), true
                )
            ) {
            }
            val action = (tourController.analytics as ScreenActionTracker)
                .getUserAction()
                .copyWithSameScreen()

            action.action = VZAnalyticConstants.Action.ScreenLaunched.value
            action.value = ""
            ScreenActionTracker.sendUserAction(action)
            tourController.showCard(0, false)
        }
    }
}
