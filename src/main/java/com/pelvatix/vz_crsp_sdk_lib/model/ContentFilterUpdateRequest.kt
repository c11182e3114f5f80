package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * Represents the request payload for updating multiple content filter categories.
 *
 * This data structure holds a batch of content filter updates,
 * specifying whether each category should be enabled or disabled.
 *
 * @property categories A list of [ContentFilterUpdateItem] objects, each representing a content category and its target enable/disable state.
 */
@Serializable
data class ContentFilterUpdateRequest(
    val categories: List<ContentFilterUpdateItem>
)
