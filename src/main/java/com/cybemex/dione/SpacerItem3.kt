package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Fixed space.x12 vertical gap, used as a lazy list item.
 */
val SpacerItem3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(VDSTheme.space.x12))
}
