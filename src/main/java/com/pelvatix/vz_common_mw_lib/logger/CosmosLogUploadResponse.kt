package com.pelvatix.vz_common_mw_lib.logger

import kotlinx.serialization.Serializable

/**
 *Data Class representing response from Cosmos
 */
@Serializable
data class CosmosLogUploadResponse(
    val sourceType: String,
    val path: String,
    val expiry: Long
)
