package app.equipment.ui

import app.binding.WpsSetupBinding
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.WPSSetupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits [delayMs] milliseconds, then hands the binding to the fragment on the main thread.
 */
class WpsSetupDelayedLambda(
    private val delayMs: Long,
    private val fragment: WPSSetupFragment,
    private val state: WpsSetupBinding
) {
    suspend operator fun invoke() {
        // The wait uses the caller's dispatcher and is cancellable, so a cancelled coroutine never
        // reaches the fragment.
        delay(delayMs)
        withContext(Dispatchers.Main) {
            fragment.onDelayElapsed(state)
        }
    }
}
