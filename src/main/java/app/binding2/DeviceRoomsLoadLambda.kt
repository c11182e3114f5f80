package app.binding2

import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment

/** Runs the activity-level monitoring of the device list view model. */
class DeviceRoomsLoadLambda(val fragment: SettingsDeviceListFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.monitorHaActivityLevel()
    }
}
