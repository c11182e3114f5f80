package com.cybemex.dione.vds.designTokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Values come from the nearest VDSTheme provider, so read them only inside VDSTheme content.
 */
public object VDSTheme {
    public val colors: VDSColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalVDSColorScheme.current

    public val space: VDSSpace
        @Composable
        @ReadOnlyComposable
        get() = LocalVDSSpace.current

    public val typography: VDSTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalVDSTypography.current
}
