/*
 * Serializable reply with a nullable text status code and description; missing keys decode as
 * null.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class MdnNotifyResponse(
    val statusCode: String? = null,
    val description: String? = null
)
