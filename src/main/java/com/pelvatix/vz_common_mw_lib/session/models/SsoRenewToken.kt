package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SsoRenewToken(
    val accessToken: String? = null,
    val expiresIn: Int? = null,
    val refreshToken: String? = null,
    val scope: String? = null,
    val tokenType: String? = null,
    val idToken: String? = null,
    val lob: String? = null,
    @SerialName("AMPromptAuthorization")
    val amPromptAuthorization: String? = null,
    val fidoguid: String? = null
)

// Valid when an access token and its expiry are present; refresh and id tokens are not required.
fun SsoRenewToken?.isSessionValid(): Boolean {
    /**
     * A null receiver returns false. expiresIn is only checked for presence, so zero or a negative
     * value still passes.
     */
    return !this?.accessToken.isNullOrBlank() && this?.expiresIn!=null
}
