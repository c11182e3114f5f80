/*
 * A DeviceDetailState case that carries one ParentalControlListResponse.
 */
package app.devices2

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

class ParentalControlListState(
    val parentalControlListResponse: ParentalControlListResponse
) : DeviceDetailState()
