/*
 * Data-only Cluster subtype whose clusterValue must be a ClusterValue.ColorControl.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This SerialName identifies the subtype when a Cluster is encoded or decoded polymorphically.
 */
@Serializable
@SerialName("com.pelvatix.vz_crsp_sdk_lib.homeautomation.model.Cluster.ColorControl")
data class ColorControl(
    override val clusterId: Int,
    override val clusterValue: ClusterValue.ColorControl,
    override val featureMap: Int? = null
) : Cluster() {
}
