/*
 * Groups the actions Gson reads from a JSON actions object: four lists of EmptyHolder plus one
 * nested FwaHomeCustomActions.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.EmptyHolder

/**
 * Each list stays null rather than empty when its key is missing, so callers must null-check
 * before iterating.
 */
data class FwaHomeActions(
    @SerializedName("buttonActions")
    var buttonActions: List<EmptyHolder>? = null,

    @SerializedName("resourceActions")
    var resourceActions: List<EmptyHolder>? = null,

    @SerializedName("tileActions")
    var tileActions: List<EmptyHolder>? = null,

    @SerializedName("wifiSupportActions")
    var wifiSupportActions: List<EmptyHolder>? = null,

    @SerializedName("customActions")
    var customActions: FwaHomeCustomActions? = null
)
