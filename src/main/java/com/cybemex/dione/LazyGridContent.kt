package com.cybemex.dione

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer

internal object LazyGridContent : Function1<LazyGridScope, Unit> {
    override operator fun invoke(scope: LazyGridScope) {
        // Registration order fixes grid order: the full-span header first, then the five items,
        // then the full-span footer.
        scope.item(span = { GridItemSpan(maxLineSpan) }, content = ShimmerPlaceholder2)
        // Five items with the default span
        scope.items(5) { index -> GridItemContentLambda(this, index, currentComposer, 0) }
        scope.item(span = { GridItemSpan(maxLineSpan) }) { GridSpacerItemLambda2() }
    }
}
