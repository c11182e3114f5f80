@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.grid.b0_2
import androidx.compose.foundation.lazy.grid.h0_2
import androidx.compose.foundation.lazy.grid.LazyGridInterval as i_2
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent as k_2

internal object LazyGridContent : Function1<androidx.compose.foundation.lazy.grid.LazyGridScope, Unit> {
    override operator fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridScope) {
        // Registration order fixes grid order: the FullSpan header first, then the five items,
        // then the FooterSpan footer.
        h0_2.b(scope, FullSpan, ComposeNodeUpdater.headerItem)
        val gridItem = ComposeNodeUpdater.gridItem
        val contentType = b0_2.X
        val gridContent = scope as k_2
        // Five items with the default span
        gridContent.b.a(5, i_2(null, k_2.d, contentType, gridItem))
        h0_2.b(scope, FooterSpan, ComposeNodeUpdater.footerItem)
    }
}
