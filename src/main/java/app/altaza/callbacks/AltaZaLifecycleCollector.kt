/*
 * Each time the fragment reaches RESUMED, repeatOnLifecycle runs getAltaZaSettingsMenuContinuation
 * with the fragment and scope, and cancels it when the fragment drops below RESUMED.
 */
package app.altaza.callbacks

import androidx.lifecycle.Lifecycle
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaActivityFragment
import kotlinx.coroutines.CoroutineScope as k0_2
import androidx.lifecycle.repeatOnLifecycle

internal class AltaZaLifecycleCollector(private val fragment: AltaZaActivityFragment) {

    suspend fun collect(scope: k0_2) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) { getAltaZaSettingsMenuContinuation(fragment, scope) }
    }
}
