package app.dashboard.callbacks

import app.home2.fetchTelviLiaSession
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * After the Wi-Fi backup session was updated: fetches the session again, so the home screen's
 * card shows its new state (through the view model's session live data).
 */
class TelviLiaUpdateJob(private val fragment: HomeFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fragment.homeViewModel.fetchTelviLiaSession(0)
}
