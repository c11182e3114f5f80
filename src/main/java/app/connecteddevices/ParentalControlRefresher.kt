package app.connecteddevices

import api.ParentalControlServices
import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

/**
 * Service Call to Refresh Parental Control Data
 */
suspend fun ConnectedDevicesViewModel.ParentalControlRefresher(
    showLoader: Boolean
): Response<List<ParentalControlListResponse>> {
    // This returns the service Response as-is.
    return ParentalControlServices.getParentalControl().getParentalControlList(showLoader)
}
