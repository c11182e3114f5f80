/*
 * Serializable payload for one speed-test result, with all values kept as nullable strings.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts JSON with any of these keys missing.
 */
@Serializable
data class TSSpeedTestResultData(
    val description: String? = null,
    val transactionId: String? = null,
    val onProfileSpeed: String? = null,
    val serverLocation: String? = null,
    val speedTestStatus: String? = null,
    val speedTestRequestSent: String? = null,
    val uploadThroughput: String? = null,
    val callBackTimeinSeconds: String? = null,
    val downloadThroughput: String? = null,
    val isBhrSpeedSlow: String? = null,
    val responseStatus: String? = null
)
