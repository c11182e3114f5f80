/*
 * Cluster subtype that holds a cluster id, a ClusterValue.DoorLock payload and an optional feature
 * map.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding may omit featureMap, which then defaults to null.
 */
@Serializable
@SerialName("com.pelvatix.vz_crsp_sdk_lib.homeautomation.model.Cluster.DoorLock")
data class DoorLock(
    override val clusterId: Int,
    override val clusterValue: ClusterValue.DoorLock,
    override val featureMap: Int? = null
) : Cluster() {
}
