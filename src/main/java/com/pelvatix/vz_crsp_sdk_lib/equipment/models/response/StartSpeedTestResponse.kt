/*
 * Holds the decoded reply to starting a speed test.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * Only transactionId may be missing from the JSON, since it defaults to null.
 */
@Serializable
data class StartSpeedTestResponse(val responseCode: Long,val transactionId:String? = null,val callBackTimeInSeconds:Int)
