/*
 * Cluster subtype that binds a cluster id to a ClusterValue.ThermostatControl payload and an
 * optional feature map.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its SerialName tags this subtype in polymorphic Cluster data.
 */
@Serializable
@SerialName("com.pelvatix.vz_crsp_sdk_lib.homeautomation.model.Cluster.ThermostatControl")
data class ThermostatControl(
    override val clusterId: Int,
    override val clusterValue: ClusterValue.ThermostatControl,
    override val featureMap: Int? = null
) : Cluster() {
}
