/*
 * Holds a session payload's extra parameters as a raw, nullable Gson JsonObject.
 */
package com.cybemex.dione.newInstall.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class InitSessionData(
    @SerializedName("extraParameters")
    var extraParameters: JsonObject?
)
