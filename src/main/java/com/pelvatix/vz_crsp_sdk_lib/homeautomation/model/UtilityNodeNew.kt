/*
 * Serializable labelled group of UtilityNode entries with icon and category; every field is
 * required.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class UtilityNodeNew(
    val lbl: String,
    val icon: String,
    val category: String,
    val data: List<UtilityNode>,
)
