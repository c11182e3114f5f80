/*
 * Serializable restart response with a required code, while the description falls back to an empty
 * string when missing.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class RestartRouterResponse(
    val code: String,
    val description: String = ""
)
