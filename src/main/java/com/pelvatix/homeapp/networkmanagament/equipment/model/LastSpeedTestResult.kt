/*
 * Serializable record of one speed test: when it ran, the response it returned, and optionally how
 * many devices were connected.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.model

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse
import kotlinx.serialization.Serializable

@Serializable
data class LastSpeedTestResult(
    val timestamp: Long,
    val result: SpeedTestResultResponse,
    val connectedDevices: Int? = null
)
