/*
 * Fetches the device list through the view model's repository, forwarding the refresh flag
 * unchanged.
 */
package app.connecteddevices

internal suspend fun getDeviceCoroutine(
    viewModel: ConnectedDevicesViewModel,
    refresh: Boolean
) = viewModel.repository.fetchDevices(refresh)
