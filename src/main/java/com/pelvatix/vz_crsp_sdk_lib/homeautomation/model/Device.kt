/*
 * Holds one home-automation device record for kotlinx.serialization, with its identity, vendor,
 * type codes, supported clusters and reachability flags.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only locationName and endpointId have defaults, so they may be missing from input;
 * isMatterDevice is read and written under the key isMatr.
 */
@Serializable
data class Device(
    val mac: String,
    val productName: String,
    val friendlyName: String,
    val vendorId: String,
    val vendorName: String,
    val category: String,
    val deviceType: Int,
    val deviceCode: Int,
    val vendorDid: String,
    val supportedClusters: List<Int>,
    val isReachable: Boolean,
    val status: Boolean,
    val make: String,
    val model: String,
    val locationName: String = "",
    val acId: Int,
    @SerialName("isMatr") val isMatterDevice: Boolean,
    val endpointId: List<Int> = emptyList()
)
