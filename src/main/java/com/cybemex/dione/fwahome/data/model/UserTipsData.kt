/*
 * Groups two Gson-mapped tip lists, either of which may be absent or contain null entries.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

data class UserTipsData(
    @SerializedName(value = "userTips", alternate = ["deviceTips"])
    var userTips: MutableList<UserTipDto?>? = null,

    @SerializedName("healthyWiFiHabits")
    var healthyWiFiHabits: MutableList<UserTipDto?>? = null
)
