/*
 * Response with code and status; devices is null when absent from the JSON.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
class DeviceRoomList(
    val responseCode: Int,
    val responseStatus:String,
    val devices: List<DeviceRoom>? = null
)
