/*
 * Nested ping reply payload; message and code default to null when missing.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PingRouterResponseData(
    val message: String? = null,
    val code: String? = null
)
