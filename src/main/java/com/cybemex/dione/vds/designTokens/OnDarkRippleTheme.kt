/*
 * Sets ripples on dark surfaces to the theme's on-dark primary element color, with an alpha set
 * chosen by that color's luminance.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.cybemex.dione.vds.designTokens

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import i1.y_2

object OnDarkRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = VDSTheme.colors.elements.primaryOnDark

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Example: a white primaryOnDark has luminance 1.0 and takes the first set, while a
        // luminance of exactly 0.5 takes the second.
        val isLightPrimary = VDSTheme.colors.elements.primaryOnDark.luminance() > 0.5f

        // The alpha set depends on whether the on-dark primary color is light
        return if (isLightPrimary) {
            y_2.b
        } else {
            y_2.c
        }
    }
}
