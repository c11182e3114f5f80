package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

// Response model for Restore settings
@Serializable
data class RestoreSettingsResponse(
    var responseCode: String?,
    var responseData: RestoreSettingsResponseData?,
    var responseStatus: String?,
)
