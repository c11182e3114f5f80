/*
 * Holds one row of light content: an optional icon Int, a title and a subtitle.
 */
package com.cybemex.dione

data class SystemLightsContentItem(
    val icon: Int?,
    val title: String,
    val subtitle: String
)
