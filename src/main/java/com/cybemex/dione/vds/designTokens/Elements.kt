/*
 * Holds seven foreground colors, paired for light and dark backgrounds except the single
 * brandHighlight.
 */
package com.cybemex.dione.vds.designTokens

import androidx.compose.ui.graphics.Color

data class Elements(
    val primaryOnLight: Color,
    val primaryOnDark: Color,
    val secondaryOnLight: Color,
    val secondaryOnDark: Color,
    val brandHighlight: Color, // VividRed
    val lowContrastOnLight: Color,
    val lowContrastOnDark: Color,
)
