/*
 * Holds one fixed-wireless device record as Gson reads it, with every field a nullable string
 * keyed by its own JSON name.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so a missing JSON key leaves that field null.
 */
data class FixedWirelessInfo(
    @SerializedName("deviceId")
    var deviceId: String? = null,

    @SerializedName("deviceIdType")
    var deviceIdType: String? = null,

    @SerializedName("deviceType")
    var deviceType: String? = null,

    @SerializedName("installCmpltDate")
    var installCmpltDate: String? = null,

    @SerializedName("serialNumber")
    var serialNumber: String? = null,

    @SerializedName("skuId")
    var skuId: String? = null
)
