package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * Represents an individual content filter item.
 *
 * @property name The name of the content filter category.
 * @property state Whether the content filter category is on (true) or off (false).
 * @property description An optional description providing more details about the content filter category.
 */
@Serializable
data class ContentFilterItem(
    val name: String,
    val state: Boolean,
    val description: String? = null
)
