/*
 * Maps each named custom action to a single nullable EmptyHolder.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.EmptyHolder

/**
 * Properties without SerializedName match JSON keys by their Kotlin names under Gson's default
 * naming, and equipmentStatus also accepts the reposition key.
 */
data class FwaHomeCustomActions(
    var managePlan: EmptyHolder? = null,
    var wifiNetwork: EmptyHolder? = null,
    var devices: EmptyHolder? = null,
    var verizonExtender: EmptyHolder? = null,
    var lineDetails: EmptyHolder? = null,
    var routerSettings: EmptyHolder? = null,
    @SerializedName(value="equipmentStatus", alternate = ["reposition"])
    var equipmentStatus: EmptyHolder? = null,
    var disconnect: EmptyHolder? = null,
    var onboarding: EmptyHolder? = null
)
