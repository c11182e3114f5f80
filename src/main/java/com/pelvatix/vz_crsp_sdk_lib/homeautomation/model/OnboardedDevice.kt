/*
 * Serializable record of a device's MAC id, friendly name and location name.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class OnboardedDevice(
    val macId: String,
    val friendlyName: String,
    val locationName: String
)
