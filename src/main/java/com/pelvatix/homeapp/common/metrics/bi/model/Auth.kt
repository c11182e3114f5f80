package com.pelvatix.homeapp.common.metrics.bi.model

import kotlinx.serialization.Serializable

@Serializable
data class Auth(val action: String, val type: String? = null, val rememberMe: Boolean? = null) {

    // Sign-in event, sent with an empty type
    constructor(rememberMe: Boolean?) : this("SignIn", "", rememberMe)
}
