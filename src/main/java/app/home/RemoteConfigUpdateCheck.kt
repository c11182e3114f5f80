/*
 * Chooses the startup path after remote config. When an update is required and the config was
 * fetched, it observes app update events with the activity as owner and shows the update screen.
 * Otherwise it starts observing session state.
 */
package app.home

import com.pelvatix.homeapp.common.view.SessionManagementActivity
import kotlinx.coroutines.CoroutineScope

class RemoteConfigUpdateCheck(
    private val isAppUpdateRequired: Boolean,
    private val configFetched: Boolean,
    private val fragment: SessionManagementActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isAppUpdateRequired && configFetched) {
            println("FirebaseRemoteConfig isAppUpdateRequired")
            fragment.appViewModel.appUpdateEvent.observe(fragment, fragment.appUpdateObserver)
            fragment.showAppUpdateScreen()
        } else {
            println("FirebaseRemoteConfig config failure")
            fragment.observeSessionState()
        }
    }
}
