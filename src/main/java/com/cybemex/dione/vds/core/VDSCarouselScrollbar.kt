/*
 * Draws a horizontal scroll indicator for a lazy list as two rectangles: a full-width track, and a
 * thumb whose start and length are scaled from the first visible item's index and the visible item
 * count over the total item count. The first visible index is read through derivedStateOf, so this
 * function recomposes only when that index changes. Nothing is drawn while the list has no visible
 * items.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.Gray20 as gray20
import com.cybemex.dione.vds.designTokens.Gray44 as gray44
import com.cybemex.dione.vds.designTokens.Gray65 as gray65
import com.cybemex.dione.vds.designTokens.Gray85 as gray85
import com.cybemex.dione.vds.utils.Surface

/**
 * Draws a horizontal scrollbar under a [LazyRow].
 */
@Composable
fun VDSCarouselScrollbar(
    state: LazyListState,
    modifier: Modifier = Modifier,
    surface: Surface,
    height: Dp = 4.dp,
) {
    val firstVisibleElementIndex: Int? by remember(state) {
        derivedStateOf { state.layoutInfo.visibleItemsInfo.firstOrNull()?.index }
    }
    // The index is null when no item is visible, and then no Canvas is emitted at all.
    firstVisibleElementIndex?.let { safeFirstVisibleElementIndex ->

        Canvas(modifier = modifier) {
            // Pixels per item: a 300px canvas over 10 items gives 30px.
            val scale = this.size.width / state.layoutInfo.totalItemsCount
            val offset = safeFirstVisibleElementIndex * scale
            // With first index 4 and 3 visible items, the thumb starts at 120px and is 90px long.
            val length = state.layoutInfo.visibleItemsInfo.size * scale
            // The track is painted before the thumb so the thumb lies on top of it.
            drawRect(
                color = if (surface == Surface.Light) gray85 else gray20,
                topLeft = Offset.Zero,
                size = Size(this.size.width, height.toPx()),
            )

            drawRect(
                color = if (surface == Surface.Light) gray44 else gray65,
                topLeft = Offset(offset, 0f),
                size = Size(length, height.toPx()),
            )
        }
    }
}
