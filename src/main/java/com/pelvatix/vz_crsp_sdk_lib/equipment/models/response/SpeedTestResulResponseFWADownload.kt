/*
 * Serializable download section that wraps a single non-null average reading.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class SpeedTestResulResponseFWADownload(val average: SpeedTestResulResponseFWAAverage)
