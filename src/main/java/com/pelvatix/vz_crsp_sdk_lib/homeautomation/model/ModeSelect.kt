/*
 * Cluster subtype whose value can only be a ClusterValue.ModeSelect.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Changing this SerialName stops data encoded under the current name from decoding into this
 * class.
 */
@Serializable
@SerialName("com.pelvatix.vz_crsp_sdk_lib.homeautomation.model.Cluster.ModeSelect")
data class ModeSelect(
    override val clusterId: Int,
    override val clusterValue: ClusterValue.ModeSelect,
    override val featureMap: Int? = null
) : Cluster() {
}
