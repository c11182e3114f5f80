package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Lazy list item holding only a spacer built from the theme's x4 space token.
 */
val LazyItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(t1_2.e(Modifier, VDSTheme.space.x4))
}
