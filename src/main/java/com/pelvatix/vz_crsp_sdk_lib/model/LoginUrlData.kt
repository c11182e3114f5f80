/*
 * Carries authorization request parameters that are decoded from or encoded to JSON.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of these keys is absent.
 */
@Serializable
data class LoginUrlData(

    @SerialName("auth_url")
    val authUrl: String,

    @SerialName("client_id")
    val clientId: String,

    @SerialName("response_type")
    val responseType: String,

    val scope: String,

    @SerialName("redirect_uri")
    val redirectUri: String,

    val state: String

)
