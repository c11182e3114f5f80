/*
 * Serializable LED setting holding a timeout and a dimming pattern, both optional and null by
 * default.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class LedStatus(
    val timeout: Long? = null,
    val dimmingPattern: String? = null
)
