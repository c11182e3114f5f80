/*
 * Pairs a property name with its raw values and a mutable, initially empty set of mapped values.
 */
package com.cybemex.dione.common.data.model

import androidx.annotation.Keep

@Keep
data class Rule(
    val prop: String? = "",
    val value: List<String>? = null,
    var mappedValues: HashSet<String> = HashSet()
)
