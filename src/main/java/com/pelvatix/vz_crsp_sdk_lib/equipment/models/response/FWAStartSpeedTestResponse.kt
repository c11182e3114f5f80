/*
 * Reply to starting a speed test. No field has a default, so kotlinx.serialization rejects input
 * missing any key.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FWAStartSpeedTestResponse(
    val code: Long,
    val message: String,
    val testDurationLabel: String,
    val testDurationInSec: Long,
    val testTimeoutInSec: Long,
    val transactionId: String
)
