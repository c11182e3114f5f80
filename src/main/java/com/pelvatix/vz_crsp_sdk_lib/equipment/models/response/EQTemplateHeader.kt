/*
 * Serializable template header that carries the device model.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class EQTemplateHeader(val deviceModel: String) {
    /**
     * Builds a header whose device model is an empty string.
     */
    constructor() : this("")
}
