/*
 * Lazy-list item that inserts a fixed vertical gap equal to the theme's x4 spacing token between
 * neighbouring items.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

val SpacerItem2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(VDSTheme.space.x4))
}
