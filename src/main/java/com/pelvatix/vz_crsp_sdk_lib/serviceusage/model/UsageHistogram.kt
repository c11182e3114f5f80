package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

/**
 * Time-stamped histogram entry; neither field has a default, so both must be present when
 * decoding.
 */
@Serializable
data class UsageHistogram(
    val time: String,
    val service_groups: List<ServicesSummaryByGroup>
)
