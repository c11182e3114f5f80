package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Spacer item whose modifier is built by paddingWithSpace from the VDS theme.
 */
@Composable
fun LazyItemScope.LazyItemSpacer2() {
    // The Spacer has no content, so its size comes only from the modifier paddingWithSpace builds.
    Spacer(modifier = PaddingModifiers.paddingWithSpace(VDSTheme, Modifier))
}
