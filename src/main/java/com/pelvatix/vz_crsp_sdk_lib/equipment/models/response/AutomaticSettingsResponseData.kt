/*
 * Serializable automatic-settings payload holding from, to, status and a Long timestamp, each
 * nullable.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class AutomaticSettingsResponseData(
    var from: String?,
    var status: String?,
    var timestamp: Long?,
    var to: String?
)
