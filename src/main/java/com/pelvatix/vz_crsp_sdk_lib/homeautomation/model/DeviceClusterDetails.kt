/*
 * Groups one cluster's id, name and type string with its list of keyed values.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceClusterDetails(
    val cType: String,
    val clusterId: Int,
    val clusterName: String,
    val clusterValue: List<DeviceClusterValue>
)
