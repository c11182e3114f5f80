/*
 * Serializable reply to a router restart; every field defaults to null, so absent JSON keys still
 * decode.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class RestartRouterResponse(
    val responseCode: String? = null,
    val responseStatus: String? = null,
    val responseData: RestartRouterResponseData? = null,
)
