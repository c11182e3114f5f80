/*
 * Describes one speed-test history entry for kotlinx.serialization, with identifiers, device and
 * network details, start and stop times as strings, and download, upload and latency results as
 * doubles.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * Each property is nullable and defaults to null, so a payload that lacks any key still decodes.
 */
@Serializable
data class TSSpeedTestHistoryItem(
    val id: Long? = null,
    val executionId: String? = null,
    val scheduleId: Long? = null,
    val testMode: String? = null,
    val mdn: String? = null,
    val mac: String? = null,
    val clientId: String? = null,
    val ipAddress: String? = null,
    val testStartTime: String? = null,
    val testStopTime: String? = null,
    val downloadResult: Double? = null,
    val uploadResult: Double? = null,
    val latency: Double? = null,
    val comments: String? = null,
    val imei: String? = null,
    val networkType: String? = null,
    val gnb: String? = null,
    val channel: String? = null,
    val deviceType: String? = null,
    val sessionId: String? = null,
    val status: String? = null
)
