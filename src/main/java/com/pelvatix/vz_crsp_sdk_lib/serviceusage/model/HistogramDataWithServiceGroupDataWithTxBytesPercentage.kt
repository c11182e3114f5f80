/*
 * Serializable time string paired with its service-group list; neither field has a default, so
 * decoding requires both.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

@Serializable
data class HistogramDataWithServiceGroupDataWithTxBytesPercentage(
    val time : String,
    val serviceGroupList: List<ServiceGroupDataWithTxBytesPercentage>
)
