/*
 * Holds five background colors as one value with read-only properties.
 */
package com.cybemex.dione.vds.designTokens

import androidx.compose.ui.graphics.Color

/**
 * As a data class, instances with the same five colors compare equal.
 */
public data class Background(
    val primaryLight: Color,
    val primaryDark: Color,
    val secondaryLight: Color,
    val secondaryDark: Color,
    val brandHighlight: Color,
)
