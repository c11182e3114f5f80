/*
 * Holds the Gson-mapped network details payload: credentials, SSID, path identifier,
 * authentication mode and the list of fixed wireless entries.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

data class NetworkDetailsData(
    @SerializedName("key")
    val key: String?,

    @SerializedName("pathID")
    val pathID: String?,

    @SerializedName("ssid")
    val ssid: String?,

    @SerializedName("auth")
    val auth: String? = "WPA2",

    @SerializedName("fixedWirelessInfos")
    val fixedWirelessInfos: List<FixedWirelessInfo>?
)
