package com.pelvatix.homeapp.app.about.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so entries missing any key still decode.
 */
@Serializable
class About(
    @SerialName("DisplayText")
    val displayText: String? = null,

    @SerialName("MenuId")
    val menuId: String? = null,

    @SerialName("deepLinkUrl")
    val deepLinkUrl: String? = null,

    @SerialName("data")
    var data: String? = null
) {
    /** The text the row shows, as [displayText]. */
    val title: String?
        get() = displayText

    /** The value the row shows next to its title, as [data]. */
    var value: String?
        get() = data
        set(value) {
            data = value
        }
}
