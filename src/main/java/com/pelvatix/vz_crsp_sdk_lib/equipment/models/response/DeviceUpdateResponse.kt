/*
 * Device update reply holding code and status strings, plus a payload whose key must appear in the
 * JSON even if its value is null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceUpdateResponse(
    @SerialName("responseCode") var responseCode: String? = null,
    @SerialName("responseStatus") var responseStatus: String? = null,
    @SerialName("responseData") var responseData: DeviceUpdateResponseData?,
)
