package com.cybemex.dione.vds.designTokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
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

    /** The colors provided where [composer] composes, for code the compose compiler already lowered. */
    @OptIn(InternalComposeApi::class)
    public fun colorsIn(composer: Composer): VDSColorScheme = composer.consume(LocalVDSColorScheme)

    /** The spacing provided where [composer] composes, for code the compose compiler already lowered. */
    @OptIn(InternalComposeApi::class)
    public fun spaceIn(composer: Composer): VDSSpace = composer.consume(LocalVDSSpace)

    /** The type scale provided where [composer] composes, for code the compose compiler already lowered. */
    @OptIn(InternalComposeApi::class)
    public fun typographyIn(composer: Composer): VDSTypography = composer.consume(LocalVDSTypography)
}
