/*
 * Places a spacer in a lazy list item whose only sizing comes from
 * PaddingModifiers.paddingWithSpace applied to the theme.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

@Composable
fun LazyItemScope.SpacerItemLambda2() {
    Spacer(modifier = PaddingModifiers.paddingWithSpace(VDSTheme, Modifier))
}
