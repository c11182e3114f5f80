/*
 * Plain model pairing a required group label and frequency list with the Wi-Fi network fields,
 * without nested bands.
 */
package com.cybemex.dione.fwahome.data.model

/**
 * Only group and frequency are required; the rest default to null.
 */
data class WifiMgmtNetworkInfo(
    var group: String,
    var frequency: List<String>,
    var pathID: String? = null,
    var id: Int? = null,
    var name: String? = null,
    var radioFreq: String? = null,
    var authmode: String? = null,
    var key: String? = null,
    var channelUsed: String? = null,
    var channelDesired: String? = null,
    var enabled: Boolean? = null
)
