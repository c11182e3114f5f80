package app.connecteddevices

import api.ParentalControlServices

/**
 * Loads the parental-control lists and publishes them to the view model's
 * device-details state.
 */
class ParentalControlListLoader(
    private val viewModel: ConnectedDevicesViewModel,
    private val shouldPerformFreshCall: Boolean
) {
    suspend fun load() {
        // shouldPerformFreshCall is passed straight through to the list request.
        ParentalControlServices.getParentalControl()
            .getParentalControlList(shouldPerformFreshCall)
            .let { result ->
                result.onSuccess { response ->
                    viewModel.mutableDeviceDetailsState.value = response
                }.onFailure {
                    // On failure the details state keeps its previous value.
                    viewModel.handleError(it)
                }
            }
    }
}
