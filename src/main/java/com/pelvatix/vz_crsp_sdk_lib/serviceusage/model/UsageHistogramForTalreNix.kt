/*
 * Serializable histogram entry pairing a time string with the service summaries, grouped, for that
 * time.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

@Serializable
data class UsageHistogramForTalreNix(
    val time: String,
    val service_groups: List<ServicesSummaryByGroupForTalreNix>
)
