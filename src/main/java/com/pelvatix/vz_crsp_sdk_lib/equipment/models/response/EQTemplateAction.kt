/*
 * Serializable model of one template action, whose pretext and description are optional.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class EQTemplateAction(val isDynamic: Boolean, val id: String, val pretext: String? = null, val text: String, val description: String? = null) {
    /**
     * Takes its arguments in a different order and sets description to an empty string rather than
     * the primary default of null.
     */
    constructor(id: String, pretext: String?, text: String, isDynamic: Boolean) : this(isDynamic, id, pretext, text, "")
}
