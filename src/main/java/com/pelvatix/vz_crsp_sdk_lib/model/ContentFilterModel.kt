package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * Represents a model containing a list of content filter categories.
 *
 * This data class is used to encapsulate a collection of [ContentFilterItem] instances,
 * each representing a specific content filter category.
 *
 * @property categories An optional list of content filter items. Each item contains information
 * about a specific content filter category.
 */
@Serializable
data class ContentFilterModel(
    val categories: List<ContentFilterItem>? = null
)
