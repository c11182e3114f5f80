/*
 * Holds paired on-light and on-dark colors for active and disabled states and for the scrollbar
 * thumb, thumb hover and track.
 */
package com.cybemex.dione.vds.designTokens

import androidx.compose.ui.graphics.Color

data class Interactive(
    val activeOnLight: Color,
    val activeOnDark: Color,
    val disabledOnLight: Color,
    val disabledOnDark: Color,
    val scrollThumbOnLight: Color,
    val scrollThumbOnDark: Color,
    val scrollThumbHoverOnLight: Color,
    val scrollThumbHoverOnDark: Color,
    val scrollTrackOnLight: Color,
    val scrollTrackOnDark: Color,
)
