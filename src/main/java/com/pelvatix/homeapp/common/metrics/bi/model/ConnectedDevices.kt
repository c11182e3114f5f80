/*
 * Serializable metrics model with two required strings for online and offline devices.
 */
package com.pelvatix.homeapp.common.metrics.bi.model

import kotlinx.serialization.Serializable

@Serializable
data class ConnectedDevices(
    val onlineDevices: String,
    val offlineDevices: String
)
