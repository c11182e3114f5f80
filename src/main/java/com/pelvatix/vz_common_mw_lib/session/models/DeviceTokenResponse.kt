/*
 * Serializable reply model in which every field has a default, so keys missing from the input
 * still decode; expiry and expiresIn accept null but default to 0.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class DeviceTokenResponse(
    val ec: Int = 0,
    val expiry: Long? = 0,
    val oToken: String? = null,
    val expiresIn: Long? = 0,
    val deviceIdHash: String? = null,
    val eum: String? = null,
    val msgId: String? = null,
    val serviceT: String? = null
)
