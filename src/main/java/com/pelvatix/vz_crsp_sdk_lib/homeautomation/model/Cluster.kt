package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

/**
 * One cluster of a device endpoint with its value; [ClusterSerializer] picks the concrete type
 * from the numeric clusterId.
 */
@Serializable(with = ClusterSerializer::class)
abstract class Cluster {
    abstract val clusterId: Int
    abstract val clusterValue: ClusterValue
    abstract val featureMap: Int?

    companion object
}
