/*
 * Serializable status reply with a registration flag and nested properties. Every field defaults
 * to null, so absent JSON keys decode as null.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class MdnStatusResponse(
    val statusCode: Int? = null,
    val statusMessage: String? = null,
    val registered: Boolean? = null,
    val mdnAsspcoationProp: MdnStatusResponseProperties? = null
)
