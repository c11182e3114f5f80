/*
 * Serializable message with an optional action type plus a map whose values stay as untyped JSON
 * elements.
 */
package com.pelvatix.vz_common_mw_lib.webviewutils

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class MessageResponse(
    var actionType: String? = null,
    var data: HashMap<String,JsonElement>? = null)
