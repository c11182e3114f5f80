/*
 * Lazy list content that adds one row per element of items. ListItemLookup gives each row's
 * content type, and a single ListItemsContent, built on each invocation, composes every row by its
 * index.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListScope as a0_2
import com.cybemex.dione.vds.utils.Surface

class LazyImageTitleItems(
    val items: List<*>,
    val surface: Surface,
    val viewModel: SpeedTestViewModel
) :
    (a0_2) -> Unit {

    override fun invoke(scope: a0_2) {
        @Suppress("UNCHECKED_CAST")
        val content = ListItemsContent(items as List<SignalStrengthItem>, surface, items, viewModel)
        scope.items(items.size, contentType = ListItemLookup(items)::invoke) { index -> with(content) { invoke(index) } }
    }

}
