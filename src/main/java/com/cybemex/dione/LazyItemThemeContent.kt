/*
 * Adds a lazy list item that shows nothing and only takes up the space set by the theme's padding.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Being an object, it holds no state, and each use composes the same box.
 */
internal object LazyItemThemeContent {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Draws no content; size comes only from PaddingModifiers.paddingWithSpace.
        Box(modifier = PaddingModifiers.paddingWithSpace(VDSTheme, Modifier))
    }
}
