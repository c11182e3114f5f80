/*
 * Serializable record of a device ID, friendly name and location, plus two integer fields named
 * detection and statistics.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val detection: Int,
    val deviceId: String,
    val friendlyName: String,
    val location: String,
    val statistics: Int
)
