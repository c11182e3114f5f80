/*
 * Pairs an optional list of Rule targets with an optional string-to-string data map.
 */
package com.cybemex.dione.common.data.model

import androidx.annotation.Keep

@Keep
data class PageTargetContent(

    val target: List<Rule>? = null,
    val data: HashMap<String, String>? = null
)
