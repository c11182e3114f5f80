/*
 * Serializable delete-device reply; missing timestamp or status decodes as zero.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteDeviceResponse(var timestamp:Long = 0L, var status:Int = 0)
