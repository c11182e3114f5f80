/*
 * Groups the status colors for error, warning, information and success, each with on-light and
 * on-dark variants plus light and dark background variants.
 */
package com.cybemex.dione.vds.designTokens

import androidx.compose.ui.graphics.Color

/**
 * Each of the sixteen properties is a Compose Color, and as a data class copy() can replace one
 * token while keeping the rest.
 */
data class Feedback(
    val errorOnLight: Color,
    val errorOnDark: Color,
    val errorBackgroundLight: Color,
    val errorBackgroundDark: Color,
    val warningOnLight: Color,
    val warningOnDark: Color,
    val warningBackgroundLight: Color,
    val warningBackgroundDark: Color,
    val informationOnLight: Color,
    val informationOnDark: Color,
    val informationBackgroundLight: Color,
    val informationBackgroundDark: Color,
    val successOnLight: Color,
    val successOnDark: Color,
    val successBackgroundLight: Color,
    val successBackgroundDark: Color,
)
