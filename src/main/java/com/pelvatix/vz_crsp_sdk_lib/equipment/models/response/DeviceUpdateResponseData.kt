/*
 * Middle layer of the reply: a required body key plus optional from, to and type strings.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class DeviceUpdateResponseData(
    var body: DeviceUpdateResponseBody?,
    var from: String? = null,
    var to: String? = null,
    var type: String? = null
)
