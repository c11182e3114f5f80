/*
 * Serializable record of an image integer plus heading and subheading text, none nullable.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class TutorialModel(
    val img: Int,
    val textHeading: String,
    val textSubHeading: String
)
