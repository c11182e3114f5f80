/*
 * Serializable wrapper carrying speed-test history as a list of records.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class TSSpeedTestHistoryResponse(
    val records: List<TSSpeedTestHistoryItem>
)
