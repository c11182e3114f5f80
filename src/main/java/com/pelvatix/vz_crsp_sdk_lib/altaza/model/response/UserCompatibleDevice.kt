/*
 * Serializable device record: manufacturer falls back to "Unknown" when absent, and the other
 * fields are required.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class UserCompatibleDevice(
    val manufacturer : String = "Unknown",
    val macAddress: String,
    val friendlyName: String
)
