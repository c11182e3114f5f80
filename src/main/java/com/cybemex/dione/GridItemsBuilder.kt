/*
 * Fills a lazy grid with a header, then one interval covering every entry of items, then a footer,
 * in that order. Item types come from VideoItemTypeLambda, and item content comes from
 * VideoGridItemLambda, which receives the VideoSelectedHandler.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.grid.h0_2
import androidx.compose.foundation.lazy.grid.LazyGridInterval as i_2
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent as k_2

class GridItemsBuilder(
    private val items: List<*>,
    private val itemBuilder: VideoSelectedHandler,
) : Function1<androidx.compose.foundation.lazy.grid.LazyGridScope, Unit> {
    override fun invoke(p1: androidx.compose.foundation.lazy.grid.LazyGridScope) {
        h0_2.b(p1, HeaderSpanLambda, VideoGridSingletons.header)
        val contentType = VideoContentTypeLambda
        val size = items.size
        val typeProvider = VideoItemTypeLambda(contentType, items)
        val itemContent = s1.q_2(VideoGridItemLambda(items, itemBuilder), true, 699646206)
        // Throws ClassCastException when the grid scope is not a LazyGridIntervalContent; with an
        // empty list the interval has size 0, while the header and footer calls still run.
        val gridScope = p1 as k_2
        // One interval holds every video of the list
        gridScope.b.a(size, i_2(null, k_2.d, typeProvider, itemContent))
        h0_2.b(gridScope, FooterSpanLambda, VideoGridSingletons.footer)
    }
}
