package app.connecteddevices

import com.pelvatix.homeapp.common.utils.ConsumableEvent

/**
 * Re-fetches the home device list and keeps the devices that belong to one of
 * the current parental-control lists and have N set to true, together with
 * every device that has N set to false.
 */
class ParentalDeviceFilter(
    private val viewModel: ConnectedDevicesViewModel,
    private val isFirstLoad: Boolean
) {
    suspend fun load() {
        viewModel.repository.getHomeDevicesInfo(isFirstLoad).let { home ->
            home.onSuccess { homeDevicesInfoResponse ->
                val pausedUserRuleList = viewModel.mutableDeviceDetailsState.value?.map { pausedUserRule ->
                    pausedUserRule.e.orEmpty()
                }?.flatten()?.map { it.a }.orEmpty()

                // && binds tighter than ||. A device is kept when it is in a paused list with N
                // true, or when N is false. Devices with a null N are always dropped.
                homeDevicesInfoResponse
                    .filter { pausedUserRuleList.contains(it.g) && (it.N != null && it.N) || (it.N != null && !it.N) }
                    .also {
                        viewModel.pendingLiveData.value = it
                        // The full unfiltered response is kept, while only the filtered subset is
                        // published.
                        viewModel.devices = homeDevicesInfoResponse
                    }
                viewModel.mutableLoadingState.value = ConsumableEvent(false)
            }.onFailure {
                viewModel.handleError(it)
            }
        }
    }
}
