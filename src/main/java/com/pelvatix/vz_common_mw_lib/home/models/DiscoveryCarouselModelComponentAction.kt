/*
 * Serializable action with a type, a destination and optional platform actions read from the
 * "android" and "ios" keys.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryCarouselModelComponentAction(
    val type: String,
    val destination: String,
    @SerialName("android")
    val androidAction: DiscoveryCarouselModelAndroidAction? = null,
    @SerialName("ios")
    val iosAction: DiscoveryCarouselModelIosAction? = null,
) {
    /**
     * Empty type and destination, with both platform actions null.
     */
    constructor() : this("", "")
}
