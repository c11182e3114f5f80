/*
 * Serializable pair of optional data string and action type, both defaulting to null.
 */
package com.pelvatix.vz_common_mw_lib.webviewutils

import kotlinx.serialization.Serializable

@Serializable
data class GetChatbotObjectResponse(
        var data: String? = null,
        var actionType: String? = null
)
