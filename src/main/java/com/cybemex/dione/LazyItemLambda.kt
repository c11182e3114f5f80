package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * All spacing comes from PaddingModifiers.paddingWithSpace applied to a bare Modifier.
 */
val lazyItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(PaddingModifiers.paddingWithSpace(VDSTheme, Modifier))
}
