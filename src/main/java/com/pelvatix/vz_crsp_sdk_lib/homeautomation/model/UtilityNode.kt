/*
 * A serializable model for one utility node: its id, name, label, icon, type and description.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the six properties has a default, so every key must be present to decode.
 */
@Serializable
data class UtilityNode(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("lbl")
    val lbl: String,
    @SerialName("icon")
    val icon: String,
    @SerialName("type")
    val type: String,
    @SerialName("desc")
    val desc: String
)
