/*
 * Top-level payload tying together actions, an equipment list, plan info and Wi-Fi info, each
 * nullable.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys actions, fwaEquipment, planInfo and wifiInfo differ from these property names.
 */
data class FwaHomeData(
    @SerializedName("actions")
    var fwaHomeActions: FwaHomeActions? = null,

    @SerializedName("fwaEquipment")
    var fwaHomeEquipmentDto: List<FwaHomeEquipmentDto>? = null,

    @SerializedName("planInfo")
    var fwaHomePlanInfoDto: FwaHomePlanInfoDto? = null,

    @SerializedName("wifiInfo")
    var fwaHomeWifiInfoDto: FwaHomeWifiInfoDto? = null
)
