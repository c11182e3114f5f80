package com.cybemex.dione

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Makes the item span the whole grid row.
object GridItemFactory : Function1<LazyGridItemSpanScope, GridItemSpan> {
  override  fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
    // maxLineSpan follows the grid's column count, so the full row holds at any width.
    val spanCount = item.maxLineSpan
    return GridItemSpan(spanCount)
  }
}
