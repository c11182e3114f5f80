/*
 * Pairs a raw analytics JSON object with an optional list of PageTargetContent entries.
 */
package com.cybemex.dione.common.data.model

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class PageConfig(

    val analytics: JsonObject?,
    val config: List<PageTargetContent>? = null
)
