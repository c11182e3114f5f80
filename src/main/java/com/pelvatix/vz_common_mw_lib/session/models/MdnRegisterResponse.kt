/*
 * Serializable register reply with a numeric status, a message, the number and a registration
 * token, all optional.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class MdnRegisterResponse(
    val statusCode: Int? = null,
    val statusMessage: String? = null,
    @JsonNames("mtn", "mdn")
    val mdn: String? = null,
    val regToken: String? = null
)
