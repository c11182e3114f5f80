/*
 * Wraps upload results, decoding just one nested average object from the key average.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
 data class SpeedTestResulResponseFWAUpload(

	@SerialName("average") val average: SpeedTestResulResponseFWAAverage
)
