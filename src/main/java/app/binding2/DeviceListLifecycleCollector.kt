package app.binding2

import androidx.lifecycle.Lifecycle
import com.google.crypto.tink.internal.w_2
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment

/**
 * Pairs the fragment's RESUMED state with a block that calls monitorHaActivityLevel. The call
 * suspends.
 */
internal suspend fun DeviceListLifecycleCollector(
    fragment: com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
) = w_2.E(fragment, Lifecycle.State.RESUMED) {
    fragment.viewModel.monitorHaActivityLevel()
}
