/*
 * Serializable per-service usage record whose snake_case property names are used as the serialized
 * keys; every field is nullable and defaults to null, so any key may be absent when decoding.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceForWellBeing(
    val display_name: String? = null,

    val icon_url: String? = null,

    val name: String? = null,

    val percentage: Double? = null,

    val tx_rx_mbytes: Double? = null,

    val usage_minutes: Double? = null,

    val overall_percentage: Double? = null,

    val time_percentage: Double? = null,

    val overall_time_percentage: Double? = null
)
