/*
 * Gson-mapped Wi-Fi network entry carrying identity, radio frequency, authentication, key, channel
 * and enabled state, plus nested bands of the same shape.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys stay null; bands nests this same type, allowing one
 * entry to hold per-band children.
 */
data class WifiMgmtNetworkDto(
    @SerializedName("pathID")
    var pathID: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("radioFreq")
    var radioFreq: String? = null,

    @SerializedName("authmode")
    var authmode: String? = null,

    @SerializedName("key")
    var key: String? = null,

    @SerializedName("channelUsed")
    var channelUsed: String? = null,

    @SerializedName("channelDesired")
    var channelDesired: String? = null,

    @SerializedName("enabled")
    var enabled: Boolean? = null,

    @SerializedName("bands")
    var bands: MutableList<WifiMgmtNetworkDto>? = null
)
