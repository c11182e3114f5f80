/*
 * Serializable request wrapping a list of DeviceRoom entries taken from the response model
 * package.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.DeviceRoom
import kotlinx.serialization.Serializable

@Serializable
data class AssignDeviceRoomRequest(
    val devices: List<DeviceRoom>
)
