/*
 * Runs the view model's monitorHaActivityLevel each time the fragment reaches RESUMED, cancelling
 * it when the fragment drops below that state.
 */
package app.binding2

import androidx.lifecycle.Lifecycle
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DeviceListLifecycleCollector(
    fragment: com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
) = fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    fragment.viewModel.monitorHaActivityLevel()
}
