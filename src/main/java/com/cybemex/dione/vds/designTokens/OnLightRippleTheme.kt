/*
 * Supplies a ripple theme that takes both its ripple color and its alpha from the on-light primary
 * element color of the color scheme currently provided.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.cybemex.dione.vds.designTokens

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object OnLightRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        // Read at composition time through VDSTheme.colors, so the ripple follows whatever scheme
        // the nearest VDSTheme provides.
        return VDSTheme.colors.elements.primaryOnLight
    }

    // Light-theme ripple alpha, chosen by the luminance of the on-light element color
    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return RippleTheme.defaultRippleAlpha(VDSTheme.colors.elements.primaryOnLight, lightTheme = true)
    }
}
