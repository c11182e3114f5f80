/*
 * Waits one session ping interval, then starts a session fetch in the home fragment's view model.
 */
package app.dashboard.callbacks

import app.home2.TelviLiaSessionFetch
import app.telvilia.TelviLiaSession
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import kotlinx.coroutines.delay

class HomePollCoroutine(private val fragment: HomeFragment) {
    suspend fun poll() {
        // The ping time is treated as seconds, so a value of 30 gives a delay of 30000 ms.
        val pingTimeMillis =
            TelviLiaSession.getSessionInfoPingTime().toLong() * 1000L
        delay(pingTimeMillis)

        val viewModel = fragment.homeViewModel
        CommonUtils.launchInViewModel(viewModel, TelviLiaSessionFetch(viewModel, 0, null))
    }
}
