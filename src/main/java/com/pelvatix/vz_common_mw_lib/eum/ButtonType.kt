package com.pelvatix.vz_common_mw_lib.eum

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The style of an action button of an error message. */
@Serializable
enum class ButtonType {
    @SerialName("primary")
    Primary,

    @SerialName("secondary")
    Secondary,

    @SerialName("link")
    Link
}
