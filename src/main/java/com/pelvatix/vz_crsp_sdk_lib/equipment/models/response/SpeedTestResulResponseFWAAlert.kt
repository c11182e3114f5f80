/*
 * Serializable alert made of color, label and cta strings plus one nested action, which is decoded
 * as its own object.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class SpeedTestResulResponseFWAAlert(val color: String, val label: String, val cta: String,
                                          val action: SpeedTestResulResponseFWAAction
)
