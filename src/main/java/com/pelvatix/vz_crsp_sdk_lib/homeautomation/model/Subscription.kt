/*
 * Serializable record pairing a Long subscription id with a cluster and attribute name.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    val subscriptionId: Long,
    val clusterName: String,
    val attributeName: String
)
