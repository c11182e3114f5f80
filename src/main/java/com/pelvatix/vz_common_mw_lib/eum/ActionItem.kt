/*
 * Serializable model of one action: its type, button type, text, optional link and order.
 */
package com.pelvatix.vz_common_mw_lib.eum

import kotlinx.serialization.Serializable

@Serializable
data class ActionItem(
    val type: Type,
    val btnType: ButtonType,
    val content: String,
    val link: String? = null,
    val order: Int
) {
    /**
     * Defaults the text to "Okay", leaves the link null and sets order 0.
     */
    constructor(type: Type, btnType: ButtonType) : this(type, btnType, "Okay", null, 0)
}
