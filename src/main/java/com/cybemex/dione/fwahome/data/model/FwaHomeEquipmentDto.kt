/*
 * Describes one piece of equipment with a display flag, signal readings and identifying text, all
 * nullable and read by Gson from keys matching the property names.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * display is Boolean?, so an absent key gives null rather than false and callers must pick a
 * default; dBm and ledSignalLevel are Int?, so Gson rejects a fractional JSON number such as 3.5
 * with a parse error.
 */
data class FwaHomeEquipmentDto(
    @SerializedName("display")
    var display: Boolean? = null,

    @SerializedName("activationStatus")
    var activationStatus: String? = null,

    @SerializedName("dBm")
    var dBm: Int? = null,

    @SerializedName("device")
    var device: String? = null,

    @SerializedName("deviceType")
    var deviceType: String? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("ledSignalLevel")
    var ledSignalLevel: Int? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("networkStatus")
    var networkStatus: String? = null,

    @SerializedName("networkType")
    var networkType: String? = null,

    @SerializedName("orderNumber")
    var orderNumber: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("placement")
    var placement: String? = null,

    @SerializedName("deviceNickName")
    var deviceNickName: String? = null
)
