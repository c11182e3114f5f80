package app.connecteddevices

/**
 * refresh is passed to the repository unchanged.
 */
internal suspend fun getDeviceCoroutine(
    viewModel: ParentalControlViewModel,
    refresh: Boolean
) = viewModel.repository.getDevice(refresh)
