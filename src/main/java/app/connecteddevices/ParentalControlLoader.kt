/*
 * Passes forceRefresh to repository.getParentalControlList and returns its Response of parental
 * control groups unchanged.
 */
package app.connecteddevices

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

/**
 * To Load Parental Control information
 */
suspend fun ConnectedDevicesViewModel.ParentalControlLoader(forceRefresh: Boolean): Response<List<ParentalControlListResponse>> {
    return repository.getParentalControlList(forceRefresh)
}
