package app.dashboard.callbacks

import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The Wi-Fi backup card's "get started": finds the router's self-setup intent and starts it with
 * the home screen's launcher (its result comes back to the screen). Without a capable device
 * nothing starts.
 */
class TelviLiaSetupCoroutine(private val fragment: HomeFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = fragment.selfSetupLauncher.value.findLaunchIntent(fragment.requireContext())
        if (intent == null) {
            fragment.logger.error("${fragment.screenTag}: no device for the Wi-Fi backup setup")
            return
        }
        withContext(Dispatchers.Main) { fragment.telviLiaLauncher.launch(intent) }
    }
}
