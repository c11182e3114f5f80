/*
 * Carries the same six device strings as FixedWirelessInfo plus an image reference and a status,
 * all nullable and read by Gson.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * The image field accepts either the image or the imageUrl key when read, and Gson writes it back
 * under image.
 */
data class FwaExtenderDto(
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
    var skuId: String? = null,

    @SerializedName(value = "image", alternate = ["imageUrl"])
    var image: String? = null,

    @SerializedName("status")
    var status: String? = null

)
