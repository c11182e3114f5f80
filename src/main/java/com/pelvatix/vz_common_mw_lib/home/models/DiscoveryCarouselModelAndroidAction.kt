/*
 * Serializable Android action payload in which both fields may be absent.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryCarouselModelAndroidAction(
    val link: String? = null,
    val packageId: String? = null
)
