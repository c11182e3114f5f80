/*
 * Serializable record of one service's name, icon, color and usage figures, all optional.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding tolerates any missing field.
 */
@Serializable
data class ServiceNode(
    val display_name: String? = null,
    val icon_url: String? = null,
    val name: String? = null,
    val color: String? = null,

    val percentage: Double? = null,
    val tx_rx_mbytes: Double? = null,
    val overall_percentage: Double? = null,
    val usage_minutes: Double? = null,
    val overall_time_percentage: Double? = null,
    )
