/*
 * Serializable record pairing an optional group summary with a required rxMbytesPercentage and
 * optional display and usage figures.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

/**
 * Only rxMbytesPercentage lacks a default, so decoding fails when it is absent, while every other
 * missing field becomes null.
 */
@Serializable
data class ServiceGroupDataWithTxBytesPercentage(
    val serviceGroup: ServicesSummaryByGroupForTalreNix? = null,
    val rxMbytesPercentage: Double,
    val display_name: String? = null,
    val icon_url: String? = null,
    val name: String? = null,

    val percentage: Double? = null,
    val tx_rx_mbytes: Double? = null,
    val usage_minutes: Double? = null,
    val overall_percentage: Double? = null,
    val time_percentage: Double? = null,
    val overall_time_percentage: Double? = null,
    val color: String? = null,
    )
