package app.wifi.fragments

import app.logs.trigger.WifiSettingsViewModel
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Launched once the router has taken a Wi-Fi change: waits out what is left of the update
 * countdown (nothing loads while it runs), then loads the networks again with the loader shown.
 */
class UpdateWifiSettingsTask(
    private val fragment: NetworksFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form launched from the screen; [continuation] is not used. */
    constructor(fragment: NetworksFragment, continuation: Any?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val remaining = WifiSettingsViewModel.getRemainingTime()
        if (remaining != null && remaining > 0L) {
            delay(remaining)
        }
        // The countdown is over: cleared so that the load below is not skipped.
        WifiSettingsViewModel.clearRemainingTime()
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            NetworksFragment.loadWifi(fragment, 2)
        }
    }
}
