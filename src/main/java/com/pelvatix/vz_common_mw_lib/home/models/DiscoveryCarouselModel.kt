/*
 * Serializable pairing of a type string with its carousel data.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryCarouselModel(
    val type: String,
    val data: DiscoveryCarouselModelData
)
