/*
 * Serializable description with an optional title; both string lists default to empty rather than
 * null when absent.
 */
package com.pelvatix.vz_common_mw_lib.template.models

import kotlinx.serialization.Serializable

@Serializable
data class EQTemplateDescription(
    val title: String? = null,
    val fields: List<String> = emptyList(),
    val respFields: List<String> = emptyList()
)
