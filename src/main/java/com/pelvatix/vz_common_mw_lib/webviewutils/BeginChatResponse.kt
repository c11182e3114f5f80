/*
 * Serializable chat-start response whose data defaults to an empty BeginChatData rather than null.
 */
package com.pelvatix.vz_common_mw_lib.webviewutils

import kotlinx.serialization.Serializable

@Serializable
data class BeginChatResponse(
    var chatStatus: String? = null,
    var data: BeginChatData? = BeginChatData(),
    var actionType: String? = null
)
