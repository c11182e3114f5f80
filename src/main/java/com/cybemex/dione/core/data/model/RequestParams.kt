/*
 * A generic envelope that places any payload under a single "RequestParams" JSON key.
 */
package com.cybemex.dione.core.data.model

import com.google.gson.annotations.SerializedName

data class RequestParams<T>(
    @SerializedName("RequestParams")
    val RequestParams: T
)
