/*
 * Serializable request that sends a list of Cluster commands to one device by mac; endpointId is
 * optional.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCommand(
    val mac: String,
    val endpointId: Int? = null,
    val commands: List<Cluster>,
)
