/*
 * Shows a shimmer placeholder as a lazy item, x4 spacing tall plus twice the given spacing, so
 * spacing 8.dp adds 16.dp.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.vds.designTokens.VDSTheme

class SpacerItemContent3(private val spacing: Dp) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    ShimmerPlaceholder(height = VDSTheme.space.x4 + spacing * 2)
  }
}
