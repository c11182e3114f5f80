/*
 * Runs the heartbeat and live-activity polling loop through the view model's launchInLifecycle.
 */
package app.altaza

import com.pelvatix.homeapp.common.utils.launchInLifecycle

class StartMotionTask(private val viewModel: AltaZaDashboardViewModel) {
    suspend operator fun invoke() {
        viewModel.launchInLifecycle { HeartbeatLoop(viewModel)() }
    }
}
