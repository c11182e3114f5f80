/*
 * Serializable metadata record holding an attribution link, unparsed time strings, coordinates,
 * units, a numeric version and a source type.
 */
package com.pelvatix.vz_common_mw_lib.homeservice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding input that lacks any key fails.
 */
@Serializable
data class Metadata(
    @SerialName("attributionURL")
    val attributionURL: String,
    @SerialName("expireTime")
    val expireTime: String,
    val latitude: Double,
    val longitude: Double,
    @SerialName("readTime")
    val readTime: String,
    @SerialName("reportedTime")
    val reportedTime: String,
    @SerialName("units")
    val units: String,
    @SerialName("version")
    val version: Long,
    @SerialName("sourceType")
    val sourceType: String
)
