/*
 * Immutable Cluster subtype that pairs a cluster id with a ClusterValue.FanControl payload.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When polymorphic Cluster data is decoded, this SerialName matches it to this class.
 */
@Serializable
@SerialName("com.pelvatix.vz_crsp_sdk_lib.homeautomation.model.Cluster.FanControl")
data class FanControl(
    override val clusterId: Int,
    override val clusterValue: ClusterValue.FanControl,
    override val featureMap: Int? = null
) : Cluster() {
}
