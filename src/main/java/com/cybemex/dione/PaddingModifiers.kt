package com.cybemex.dione

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * The spacer modifier of the setup lists: the theme's x6 space as the height, read on each call.
 */
object PaddingModifiers {
    @Composable
    fun paddingWithSpace(theme: VDSTheme, modifier: Modifier): Modifier = modifier.height(theme.space.x6)

    /** The same, for code the compose compiler already lowered. */
    @Suppress("UNUSED_PARAMETER")
    fun paddingWithSpace(theme: VDSTheme, composer: Composer, changed: Int, modifier: Modifier): Modifier =
        modifier.height(theme.spaceIn(composer).x6)
}
