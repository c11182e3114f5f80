/*
 * Serializable settings reply holding a nullable, mutable code, status and SettingsResponseData.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class RestoreSettings(
    var responseCode: String?,
    var responseData: SettingsResponseData?,
    var responseStatus: String?,
)
