/*
 * Asks the activity-scoped SelfSetupLauncher for a launch intent and starts it through the
 * activity's result launcher on the main dispatcher.
 */
package app.common

import androidx.lifecycle.ViewModelProvider
import app.equipment.router.SelfSetupLauncher
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resolveIntentCoroutine(activity: DashboardActivity) {
    val router = ViewModelProvider(activity)[SelfSetupLauncher::class.java]
    // A null intent ends the call without launching anything.
    val launchIntent = router.findLaunchIntent(activity) ?: return

    withContext(Dispatchers.Main) {
        activity.activityResultLauncher.launch(launchIntent)
    }
}
