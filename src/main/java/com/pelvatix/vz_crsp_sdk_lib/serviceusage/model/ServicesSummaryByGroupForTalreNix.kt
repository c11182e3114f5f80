/*
 * Serializable usage summary for one service group: its services, display fields, traffic and
 * minute totals, and several percentage figures.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so JSON missing any key still decodes; the
 * snake_case names serve directly as the keys.
 */
@Serializable
data class ServicesSummaryByGroupForTalreNix(
    val services: List<ServiceForWellBeing>? = null,
    val display_name: String? = null,
    val icon_url: String? = null,
    val name: String? = null,
    val percentage: Double? = null,
    val tx_rx_mbytes: Double? = null,
    val usage_minutes: Double? = null,
    val overall_percentage: Double? = null,
    val time_percentage: Double? = null,
    val overall_time_percentage: Double? = null,
    val color: String? = null
)
