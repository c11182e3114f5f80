/*
 * Serializable holder pairing an optional timestamp with an optional integer status.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class LedUpdateStatus(
    var timestamp: Long? = null,
    var status: Int? = null
)
