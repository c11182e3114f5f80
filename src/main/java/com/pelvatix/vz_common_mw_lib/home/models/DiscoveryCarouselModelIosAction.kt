/*
 * Serializable iOS action target, where link and packageId are both optional and default to null.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryCarouselModelIosAction(
    val link: String? = null,
    val packageId: String? = null
)
