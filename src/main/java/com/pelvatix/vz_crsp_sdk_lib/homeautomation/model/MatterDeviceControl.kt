/*
 * Serializable command aimed at one cluster on an endpoint; nodeId and mac have defaults, so they
 * may be omitted.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class MatterDeviceControl (
    val nodeId: Long = -1L,
    val mac: String = "",
    val endpointId: Long,
    val clusterId: Int,
    val clusterValue: ClusterValue,
    val waittime: Long
)
