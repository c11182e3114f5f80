package app.connecteddevices

import app.connecteddevices.ConnectedDevicesViewModel as ParentalControlViewModel
/**
 * refresh is passed to the repository unchanged.
 */
internal suspend fun getDeviceCoroutine(
    viewModel: ParentalControlViewModel,
    refresh: Boolean
) = viewModel.repository.fetchDevices(refresh)
