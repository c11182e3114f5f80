/*
 * Serializable header holding the device model string for an EQ template.
 */
package com.pelvatix.vz_common_mw_lib.template.models

import kotlinx.serialization.Serializable

@Serializable
data class EQTemplateHeader(
    val deviceModel: String
)
