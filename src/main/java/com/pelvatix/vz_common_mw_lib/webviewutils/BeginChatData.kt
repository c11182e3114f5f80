/*
 * Serializable payload for starting a chat, mapped to the InitialParams and RequestParams JSON
 * keys. Request parameters stay as raw JSON.
 */
package com.pelvatix.vz_common_mw_lib.webviewutils

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class BeginChatData(
    @SerialName("InitialParams") var initialParams: InitialParams? = InitialParams(),
    @SerialName("RequestParams") var requestParams: JsonObject? = null
)
