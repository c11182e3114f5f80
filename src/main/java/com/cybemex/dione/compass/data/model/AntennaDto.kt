/*
 * Carries one antenna's title and coordinates as read by Gson; any key missing from the JSON
 * leaves its field null.
 */
package com.cybemex.dione.compass.data.model

import com.google.gson.annotations.SerializedName

data class AntennaDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
)
