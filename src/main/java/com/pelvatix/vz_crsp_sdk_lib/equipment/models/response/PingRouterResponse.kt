/*
 * Serializable ping reply with a code and status string plus optional nested
 * PingRouterResponseData.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PingRouterResponse(
    val responseCode: String? = null,
    val responseStatus: String? = null,
    val responseData: PingRouterResponseData? = null
)
