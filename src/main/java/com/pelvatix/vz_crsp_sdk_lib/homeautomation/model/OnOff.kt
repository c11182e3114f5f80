/*
 * Cluster subtype with a payload of type ClusterValue.OnOff.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a data class, its equality, hashCode and copy cover clusterId, clusterValue and featureMap.
 */
@Serializable
@SerialName("com.pelvatix.vz_crsp_sdk_lib.homeautomation.model.Cluster.OnOff")
data class OnOff(
    override val clusterId: Int,
    override val clusterValue: ClusterValue.OnOff,
    override val featureMap: Int? = null
) : Cluster() {
}
