/*
 * Serializable record of one slide's title, description, image reference and alt text.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.Serializable

@Serializable
data class AppTourSlide(
    val title: String,
    val description: String,
    val image: String,
    val imageAltText: String
)
