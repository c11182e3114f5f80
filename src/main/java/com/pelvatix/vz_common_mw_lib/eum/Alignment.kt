package com.pelvatix.vz_common_mw_lib.eum

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How the action buttons of an error message are laid out. */
@Serializable
enum class Alignment {
    @SerialName("vertical")
    Vertical,

    @SerialName("horizontal")
    Horizontal
}
