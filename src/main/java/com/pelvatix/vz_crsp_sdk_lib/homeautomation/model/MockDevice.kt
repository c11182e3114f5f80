package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

/**
 * mac, isMatter and category are required; values defaults to null when absent.
 */
@Serializable
data class MockDevice(
    val mac: String,
    val isMatter: Boolean,
    val category: String,
    // Elements are written and read by a custom element serializer.
    val values: List<@Serializable(with = DeviceValueSerializer::class) Any>? = null
)
