/*
 * Wraps the carousel's list of components for serialization, and items returns that same list
 * rather than a copy.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryCarouselModelData(
    val components: List<DiscoveryCarouselModelComponent>
) {
    /** The carousel's entries, as [components]. */
    val items: List<DiscoveryCarouselModelComponent>
        get() = components
}
