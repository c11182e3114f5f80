/*
 * Holds a tooltip's title and body as plain, unstyled strings.
 */
package com.cybemex.dione.vds.utils

data class TooltipContent(
    val title: String,
    val body: String
)
