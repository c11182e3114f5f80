/*
 * Serializable holder of six optional Double usage figures; each defaults to null, so decoding
 * accepts input that lacks any of them.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

@Serializable
data class OverAll(
    val tx_rx_mbytes: Double? = null,
    val usage_minutes: Double? = null,
    val daily_avg_tx_rx_mbytes: Double? = null,
    val daily_avg_usage_minutes: Double? = null,
    val daily_avg_delta_tx_rx_mbytes: Double? = null,
    val daily_avg_delta_usage_minutes: Double? = null
)
