/*
 * Carries a speed test outcome: a status, then download, upload and latency as whole numbers with
 * unit strings, plus an optional date.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * JSON keys match the property names; if testDate is absent it decodes as an empty string.
 */
@Serializable
data class SpeedTestResultResponse(
    val status: SpeedTestResultStatus,
    val downloadValue: Int,
    val downloadUnit: String,
    val uploadValue: Int,
    val uploadUnit: String,
    val latencyValue: Int,
    val latencyUnit: String,
    val testDate: String? = ""
)
