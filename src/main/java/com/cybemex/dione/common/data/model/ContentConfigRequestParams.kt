/*
 * Wraps string key-value request parameters, which Gson writes under the JSON key "RequestParams".
 */
package com.cybemex.dione.common.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentConfigRequestParams(
    @SerializedName("RequestParams")
    val requestParams: HashMap<String, String>
)
