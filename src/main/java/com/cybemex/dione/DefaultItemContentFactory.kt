/*
 * Span function for lazy grid items that gives each item a whole line.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object DefaultItemContentFactory : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        // maxLineSpan is the span count of the line, so in a three-column grid each item gets span
        // 3.
        return GridItemSpan(item.maxLineSpan)
    }
}
