package com.cybemex.dione.vds.designTokens

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * The spacing scale provided by [VDSTheme]. Without a provider every step is Dp.Unspecified, like
 * the all-Unspecified colors of LocalVDSColorScheme.
 */
val LocalVDSSpace = staticCompositionLocalOf {
    VDSSpace(
        Dp.Unspecified, Dp.Unspecified, Dp.Unspecified, Dp.Unspecified, Dp.Unspecified, Dp.Unspecified,
        Dp.Unspecified, Dp.Unspecified, Dp.Unspecified, Dp.Unspecified, Dp.Unspecified
    )
}
