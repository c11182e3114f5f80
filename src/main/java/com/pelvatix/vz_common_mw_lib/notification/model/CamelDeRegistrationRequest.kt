/*
 * Serializable request with three nullable fields and no defaults, so each must be passed, even as
 * null.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.Serializable

@Serializable
data class CamelDeRegistrationRequest(
    val intAccesspointID: Int?,
    val strUserID: String?,
    val strDeviceID: String?
)
