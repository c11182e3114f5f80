package app.binding2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment

/** Runs [DeviceRoomsLoadLambda] each time the fragment reaches the resumed state. */
class DeviceListLifecycleLambda(val fragment: SettingsDeviceListFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            DeviceRoomsLoadLambda(fragment)()
        }
    }
}
