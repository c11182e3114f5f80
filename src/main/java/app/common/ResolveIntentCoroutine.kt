package app.common

import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resolveIntentCoroutine(activity: DashboardActivity) {
    val router = activity.sessionViewModel
    val launchIntent = router.findLaunchIntent(activity) ?: return

    withContext(Dispatchers.Main) {
        activity.activityResultLauncher.launch(launchIntent)
    }
}
