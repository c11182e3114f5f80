/*
 * Serializable response with account-linking request parameters and nested scope data; each
 * property name, underscores included, is used directly as its JSON key.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AlexaAccountLinkingInfo (
    val auth_url: String,
    val client_id: String,
    val redirect_uri: String,
    val response_type: String,
    val scope: String,
    val state: String,
    val scope_data: AlexaScopeData
)
