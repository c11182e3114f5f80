/*
 * Device details carried in a device update reply; every field is optional, so absent keys decode
 * as null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class DeviceUpdateResponseBody(
    val blocked: Boolean? = null,
    val icon: Int? = null,
    val locationName: String? = null,
    val name: String? = null,
    var deviceType: String? = null
)
