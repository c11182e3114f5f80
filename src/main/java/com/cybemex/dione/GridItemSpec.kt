/*
 * Span callback for a lazy grid that turns the scope's maxLineSpan into a GridItemSpan, so the
 * grid lays its items out one per line, like a list.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.grid.GridItemSpan as c_2
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl as l0_2
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope as u_2

object GridItemSpec :
    (u_2) -> c_2 {

    override fun invoke(item: u_2): c_2 {
        (item as l0_2).javaClass
        // Every item spans the full line.
        return androidx.compose.foundation.lazy.grid.GridItemSpan(item.maxLineSpan)
    }
}
