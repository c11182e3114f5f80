/*
 * Serializable log upload result; decoding falls back to a responseCode of 200 when the field is
 * absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.common.logger.service

import kotlinx.serialization.Serializable

@Serializable
data class CRSPLogUploadResponse(
    val responseCode:Int =200
)
