/*
 * Lazy-list item content that draws a vertical Spacer with the theme's x8 height.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

internal object LazySpacerX8Content {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val theme = VDSTheme.space
        Spacer(Modifier.height(theme.x8))
    }
}
