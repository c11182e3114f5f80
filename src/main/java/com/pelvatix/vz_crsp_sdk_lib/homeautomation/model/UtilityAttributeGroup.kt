/*
 * A kotlinx.serialization model for one named, categorized group of utility attribute entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * There are no defaults, so decoding fails if any of the four keys is missing.
 */
@Serializable
data class UtilityAttributeGroup(
    @SerialName("id")
    val id: String,
    @SerialName("category")
    val category: String,
    @SerialName("name")
    val name: String,
    @SerialName("data")
    val data: List<UtilityAttributes>
)
