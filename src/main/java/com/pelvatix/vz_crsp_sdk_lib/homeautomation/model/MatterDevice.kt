/*
 * Serializable record of one device: product and vendor names and IDs, device type, node ID,
 * online flag, nullable status and MAC, plus endpoint and subscription lists that default to
 * empty.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class MatterDevice(
    val productName: String,
    val vendorName: String,
    val productId: Long,
    val vendorId: Long,
    val deviceType: Long,
    val nodeId: Long,
    val online: Boolean,
    val status: Boolean?,
    val mac: String,
    val supportedEndpoints: List<Int> = listOf(),
    val subscriptions: List<Subscription> = listOf()
)
