/*
 * Serializable template description in which every property has a default, so decoding still
 * succeeds when the title or either list is absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class EQTemplateDescription(
    val title: String? = null,
    val fields: List<String> = emptyList(),
    val respFields: List<String> = emptyList())
