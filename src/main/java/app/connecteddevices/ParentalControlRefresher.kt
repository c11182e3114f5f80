package app.connecteddevices

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

/**
 * Service Call to Refresh Parental Control Data
 */
suspend fun ConnectedDevicesViewModel.ParentalControlRefresher(
    showLoader: Boolean
): Result<List<ParentalControlListResponse>?> {
    // This returns the service Result as-is. The list inside may be null even on success.
    return ParentalControlServices.getParentalControl().fetchParentalControlList(showLoader)
}
