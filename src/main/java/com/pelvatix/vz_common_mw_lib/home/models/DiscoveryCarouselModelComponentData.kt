/*
 * Holds one carousel entry's text, images, button label and action as a serializable value, where
 * img is required and landscapeImg falls back to null when absent.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryCarouselModelComponentData(
    val title: String,
    val desc: String,
    val img: String,
    val landscapeImg: String? = null,
    val navButton: String,
    val action: DiscoveryCarouselModelComponentAction,
) {
    /**
     * Builds an entry with no images for direct use in code, where img is given an empty string
     * and landscapeImg is null.
     */
    constructor(
        title: String,
        desc: String,
        navButton: String,
        action: DiscoveryCarouselModelComponentAction,
    ) : this(
        title = title,
        desc = desc,
        img = "",
        landscapeImg = null,
        navButton = navButton,
        action = action,
    )
}
