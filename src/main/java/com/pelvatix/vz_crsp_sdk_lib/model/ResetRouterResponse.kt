/*
 * Serializable reset response holding a timestamp string and an integer status, both required.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class ResetRouterResponse(
    val timestamp: String, val status: Int
)
