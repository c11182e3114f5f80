/*
 * Groups a set of Compose Color values into one read-only value, with gray, orange, yellow, blue,
 * green, pink and purple each given several named entries beside single red, white and black.
 */
package com.cybemex.dione.vds.designTokens

import androidx.compose.ui.graphics.Color

/**
 * No parameter has a default, so each construction must pass every color; as a data class, two
 * palettes are equal only when all colors match, and copy can swap a few while keeping the rest.
 */
data class Palette(
    val red: Color,
    val white: Color,
    val gray95: Color,
    val gray85: Color,
    val gray65: Color,
    val gray44: Color,
    val gray20: Color,
    val gray11: Color,
    val black: Color,
    val orange94: Color,
    val orange83: Color,
    val orange71: Color,
    val orange58: Color,
    val orange41: Color,
    val orange24: Color,
    val orange17: Color,
    val yellow94: Color,
    val yellow87: Color,
    val yellow74: Color,
    val yellow53: Color,
    val yellow39: Color,
    val yellow20: Color,
    val yellow15: Color,
    val blue94: Color,
    val blue82: Color,
    val blue62: Color,
    val blue46: Color,
    val blue38: Color,
    val blue21: Color,
    val blue15: Color,
    val green91: Color,
    val green77: Color,
    val green61: Color,
    val green36: Color,
    val green26: Color,
    val green15: Color,
    val green10: Color,
    val pink87: Color,
    val pink76: Color,
    val pink62: Color,
    val pink46: Color,
    val pink25: Color,
    val purple85: Color,
    val purple75: Color,
    val purple60: Color,
    val purple39: Color,
    val purple20: Color,
)
