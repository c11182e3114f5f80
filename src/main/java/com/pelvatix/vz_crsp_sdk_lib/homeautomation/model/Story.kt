/*
 * Serializable story record where decoding needs id and description, while the other fields fall
 * back to null or empty defaults.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class Story(
    val id: String,
    val name: String? = null,
    val description: List<String>,
    val category: String? = null,
    val flow: List<Flow> = emptyList(),
    val icons: List<Icon> = emptyList(),
    val createdTime: String = ""
)
