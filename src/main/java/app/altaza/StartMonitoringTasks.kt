/*
 * Launches three loaders, for the settings menu, notification status and motion sensing status,
 * each through the view model's launchInLifecycle.
 */
package app.altaza

import com.pelvatix.homeapp.common.utils.launchInLifecycle

class StartMonitoringTasks(private val viewModel: AltaZaDashboardViewModel) {
    suspend operator fun invoke() {
        viewModel.launchInLifecycle { SettingsMenuLoader(viewModel).load() }
        viewModel.launchInLifecycle(NotificationStatusLoader(viewModel))
        viewModel.launchInLifecycle(MotionSensingStatusLoader(viewModel))
    }
}
