/*
 * Carries a schema version, an optional version and page configs keyed by string, which Gson reads
 * from the JSON key "contentConfig" into pageConfig.
 */
package com.cybemex.dione.common.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentConfigResponseData(
    val schemaVer: String,
    val version: String? = null,
    @SerializedName("contentConfig")
    val pageConfig: HashMap<String, PageConfig>? = null
)
