/*
 * Holds the decoded JSON result of a speed test, with measured speeds, units, latency and display
 * text.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding accepts either "code" or "statusCode" as the key for code; code, message and
 * testProgress must be present and non-null, while the nullable fields still need a key unless the
 * Json instance sets explicitNulls to false.
 */
@Serializable
data class SpeedTestResultResponseFios(@JsonNames("code","statusCode") val code: Int, val message: String, val testProgress: String, val status: String?, val testStatus: String?, val testDownSpeed: Float?,
                                       val testDownSpeedUnit: String?, val testUpSpeed: Float?, val testUpSpeedUnit: String?, val serverLocation: String?, val testDate: String?, val ipAddress: String?,
                                       val latency: Float?, val latencyUnit: String?, val responseCode: Long?, val speedPackage: String?, val title: String?, val header: String?, val footer:
                                       String?, val contactUs: Boolean?, val contactUsCTA: String?)
