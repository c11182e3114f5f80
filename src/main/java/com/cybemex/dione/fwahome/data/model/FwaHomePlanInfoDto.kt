/*
 * Carries plan and service address details parsed by Gson, with each field bound to the JSON key
 * named in its SerializedName.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class FwaHomePlanInfoDto(
    @SerializedName("accountNumber")
    var accountNumber: String?,
    @SerializedName("addressLn1")
    var addressLn1: String?,
    @SerializedName("addressLn2")
    var addressLn2: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("plan")
    var plan: String?,
    @SerializedName("state")
    var state: String?,
    @SerializedName("zip")
    var zip: String?,
    @SerializedName("networkBandwidthType")
    var networkBandwidthType: String?
)
