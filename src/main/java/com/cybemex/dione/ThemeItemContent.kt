/*
 * Lazy list item content that adds a single Spacer. Its modifier is built by
 * PaddingModifiers.paddingWithSpace from the theme and an empty Modifier.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

internal object ThemeItemContent {

    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(
            modifier = PaddingModifiers.paddingWithSpace(VDSTheme, Modifier)
        )
    }

}
