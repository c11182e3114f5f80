/*
 * Details of a router restart result; all three fields default to null, so absent keys still
 * decode.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class RestartRouterResponseData(
    val transactionId: String? = null,
    val code: String? = null,
    val description: String? = null
)
