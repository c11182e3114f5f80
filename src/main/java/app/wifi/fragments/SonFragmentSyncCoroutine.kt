/*
 * Waits for the view model's remaining time, then runs NetworkStateObserver on the main
 * dispatcher. It returns at once when no remaining time is known.
 */
package app.wifi.fragments

import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun syncSonFragment(fragment: SONFragment) {
    val delayTime = fragment.networkViewModel.getRemainingTime()?.toLong() ?: return

    delay(delayTime)
    withContext(Dispatchers.Main) {
        NetworkStateObserver(fragment).run()
    }
}
