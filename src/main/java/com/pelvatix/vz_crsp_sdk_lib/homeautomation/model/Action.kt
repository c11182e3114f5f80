/*
 * Serializable model pairing a category string and an optional device metadata list with untyped
 * values.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val category: String ="",
    val mac: List<DeviceMetaData>? = null,
    val values:List<@Serializable(with = ClusterSerializer::class) Any>
)
