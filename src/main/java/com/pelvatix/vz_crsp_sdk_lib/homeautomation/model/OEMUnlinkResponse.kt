/*
 * Serializable unlink result holding nullable device and account counts.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class OEMUnlinkResponse(
    val devices: Int?,
    val accounts: Int?,
)
