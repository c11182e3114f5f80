/*
 * Waits for the view model's remaining time, taken as milliseconds, then reloads the networks list
 * on the main dispatcher; a null remaining time returns at once without refreshing.
 */
package app.wifi.fragments

import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedWifiRefresh(private val fragment:NetworksFragment) {
    suspend fun refresh() {
        val delayTimer = fragment.viewModel.getRemainingTime() ?: return
        delay(delayTimer.toLong())
        withContext(Dispatchers.Main) {
            NetworksRefresh(fragment).refresh()
        }
    }
}
