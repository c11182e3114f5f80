package app.devices2

import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment

/**
 * Usable anywhere a () -> Unit callback is expected; invoking it reloads devices.
 */
class ConnectedDevicesRefreshCallback(
    val fragment: ConnectedDevicesFragment,
    val variant: Int,
) : () -> Unit {

    // Every variant reloads the device list in the same way.
    override fun invoke() {
        fragment.loadDevices()
    }
}
