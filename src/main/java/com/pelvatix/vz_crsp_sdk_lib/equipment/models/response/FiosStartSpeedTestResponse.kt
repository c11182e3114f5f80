/*
 * Serializable reply holding text status fields and two Long codes; every field is required and
 * none is nullable.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FiosStartSpeedTestResponse(
    val status: String,
    val statusCode: Long,
    val message: String,
    val transactionId: String,
    val testStatus: String,
    val responseCode: Long
)
