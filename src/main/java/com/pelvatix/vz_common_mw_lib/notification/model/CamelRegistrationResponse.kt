package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model for device registration with Camel API.
 */
@Serializable
class CamelRegistrationResponse(
    @SerialName("StatusCode")
    val statusCode: Int?,

    @SerialName("Description")
    val description: String?,
)
