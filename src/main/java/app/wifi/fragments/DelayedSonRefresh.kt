/*
 * Suspends for delayMillis, then constructs SonBindingCoroutine with the held fragment and binding
 * on the main dispatcher.
 */
package app.wifi.fragments

import app.binding.SonBinding
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedSonRefresh(
    private val delayMillis: Long,
    private val fragment: SONFragment,
    private val binding: SonBinding,
) {

    suspend fun run() {
        // If the calling coroutine is cancelled during this wait, run ends before the main-thread
        // step.
        delay(delayMillis)
        withContext(Dispatchers.Main) {
            SonBindingCoroutine(
                fragment = fragment,
                binding = binding
            )
        }
    }
}
