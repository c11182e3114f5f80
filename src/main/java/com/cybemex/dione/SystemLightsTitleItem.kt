/*
 * Data holder of an icon Int, a title and a content list of any element type; equals and copy
 * cover all three.
 */
package com.cybemex.dione

data class SystemLightsTitleItem(
    val icon: Int,
    val title: String,
    val content: List<*>
)
