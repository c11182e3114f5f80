package com.pelvatix.vz_common_mw_lib.eum

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What an action button of an error message does when tapped. */
@Serializable
enum class Type {
    @SerialName("logout")
    Logout,

    @SerialName("close")
    Close,

    @SerialName("nativeDeepLink")
    NativeDeepLink,

    @SerialName("webDeepLink")
    WebDeepLink
}
