/*
 * A kotlinx.serialization model for one utility attribute, with a control type, labels for before
 * and after selection, and a lookup key.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Missing unit, values or typ still decode, to an empty unit, an empty array or "string"; values
 * stays a raw JsonArray, so its elements can be any JSON type.
 */
@Serializable
data class UtilityAttributes(
    @SerialName("cType")
    val cType: String,
    @SerialName("lblPreSelctn")
    val lblPreSelection: String,
    @SerialName("lblPstSelcn")
    val lblPostSelection: String,
    @SerialName("key")
    val key: String,
    @SerialName("unit")
    val unit: String = "",
    @SerialName("values")
    val values: JsonArray = JsonArray(emptyList()),
    @SerialName("typ")
    val typ: String = "string"
)
