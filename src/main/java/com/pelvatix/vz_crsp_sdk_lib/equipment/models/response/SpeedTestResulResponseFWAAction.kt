/*
 * Serializable model of one action, carrying its id, type, value and log tag as non-null strings.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class SpeedTestResulResponseFWAAction(
    val actionId: String,
    val actionType: String,
    val actionValue: String,
    val actionLogTag: String
)
