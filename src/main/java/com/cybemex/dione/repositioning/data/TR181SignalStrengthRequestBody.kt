/*
 * Request body carrying a list of TR181 parameter strings for Gson.
 */
package com.cybemex.dione.repositioning.data

import com.google.gson.annotations.SerializedName

data class TR181SignalStrengthRequestBody(
    @SerializedName("parameters")
    val parameters: ArrayList<String>
)
