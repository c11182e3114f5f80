/*
 * Serializable response wrapper holding a code, a status and nullable automatic-settings data.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
internal data class AutomaticSettingsResponse(
    var responseCode: String?,
    var responseData: AutomaticSettingsResponseData?,
    var responseStatus: String?
)
