/*
 * Describes the Wi-Fi setup read by Gson: extenders, networks, two disabled flags and a device
 * count.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * numberOfDevices is filled from either "numberOfDevices" or "numberOfClientsConnected", whichever
 * key the JSON carries.
 */
data class FwaHomeWifiInfoDto(
    @SerializedName("extenders")
    var fwaExtenderDtos: List<FwaExtenderDto>?,
    @SerializedName("isSonDisabled")
    var isSonDisabled: Boolean?,
    @SerializedName("isWifiDisabled")
    var isWifiDisabled: Boolean?,
    @SerializedName("numberOfDevices", alternate = ["numberOfClientsConnected"])
    var numberOfDevices: Int?,
    @SerializedName("networks")
    var networks: List<WifiMgmtNetworkDto>?
)
