package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * Represents an individual filter update for a content category.
 *
 * This is used as part of a content filtering update request to enable or disable
 * a specific category.
 *
 * @property name The name of the content filter category.
 * @property enable A flag indicating whether the category should be enabled (true) or disabled (false).
 */
@Serializable
data class ContentFilterUpdateItem(
    val name: String,
    val enable: Boolean
)
