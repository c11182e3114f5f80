/*
 * Waits the given delay, reloads bootup info in the home view model, then refreshes the dashboard.
 */
package app.dashboard.callbacks

import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import kotlinx.coroutines.delay

class HomeRefreshCoroutine(private val delayMillis: Long, private val fragment: HomeFragment) {
    suspend fun refresh() {
        delay(delayMillis)
        fragment.homeViewModel.performBootupInfo()
        fragment.refreshDashboard()
    }
}
