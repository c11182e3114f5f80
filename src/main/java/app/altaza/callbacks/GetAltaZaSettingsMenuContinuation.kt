/*
 * Starts activity-level monitoring on the fragment's viewModel within the coroutine scope passed
 * in as it.
 */
package app.altaza.callbacks

import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaActivityFragment
import kotlinx.coroutines.CoroutineScope

suspend fun getAltaZaSettingsMenuContinuation(
    fragment: AltaZaActivityFragment,
    it: CoroutineScope,
) {
    fragment.apply {
        viewModel.monitorActivityLevel(it)
    }
}
