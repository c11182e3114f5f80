/*
 * Lazy-list item that shows a shimmer placeholder whose height is built from two Dp states and
 * theme spacing.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.vds.designTokens.VDSTheme

class LazyListSpacerItem(
    private val firstState: MutableState<Dp>,
    private val secondState: MutableState<Dp>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Height is second + 2·x6 + 2·first; if x6 were 24.dp, first 8.dp and second 20.dp would
        // give 20 + 48 + 16 = 84.dp. Both states are read here, so a change to either recomposes
        // the item.
        ShimmerPlaceholder(
            height = secondState.value + (VDSTheme.space.x6 * 2f + firstState.value * 2f),
        )
    }
}
