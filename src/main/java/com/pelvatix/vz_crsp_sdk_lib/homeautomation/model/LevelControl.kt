/*
 * Cluster subtype that carries an id, a ClusterValue.LevelControl value and an optional feature
 * map.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * featureMap is optional when decoding and falls back to null.
 */
@Serializable
@SerialName("com.pelvatix.vz_crsp_sdk_lib.homeautomation.model.Cluster.LevelControl")
data class LevelControl(
    override val clusterId: Int,
    override val clusterValue: ClusterValue.LevelControl,
    override val featureMap: Int? = null
) : Cluster() {
}
