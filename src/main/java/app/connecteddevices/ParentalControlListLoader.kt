package app.connecteddevices

import api.ParentalControlServices

/**
 * Loads the parental-control lists and publishes them to the view model's
 * fetch state.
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
                    viewModel.mutableFetchState.value = response
                }.onFailure {
                    // On failure the fetch state keeps its previous value.
                    viewModel.handleError(it)
                }
            }
    }
}
