/*
 * Serializable chat history response with an optional list of strings and an action type.
 */
package com.pelvatix.vz_common_mw_lib.webviewutils

import kotlinx.serialization.Serializable

@Serializable
data class GetChatHistoryResponse(
    var data: List<String>? = null,
    var actionType: String? = null
)
