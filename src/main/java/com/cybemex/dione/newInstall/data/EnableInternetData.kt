/*
 * Holds the enable-internet status, which is "error" unless another value is given.
 */
package com.cybemex.dione.newInstall.data

import com.google.gson.annotations.SerializedName

data class EnableInternetData(
    @SerializedName("status") val status: String? = "error",
)
