/*
 * Serializable action entry; isDynamic, id and text are required, while pretext and description
 * may be absent.
 */
package com.pelvatix.vz_common_mw_lib.template.models

import kotlinx.serialization.Serializable

@Serializable
data class EQTemplateAction(
    val isDynamic: Boolean,
    val id: String,
    val pretext: String? = null,
    val text: String,
    val description: String? = null
) {
    /**
     * Shorthand for a non-dynamic action where only text varies; id is fixed and the optional
     * fields stay null.
     */
    constructor(text: String) : this(
        isDynamic = false,
        id = "viewsteerroam",
        pretext = null,
        text = text,
        description = null
    )
}
