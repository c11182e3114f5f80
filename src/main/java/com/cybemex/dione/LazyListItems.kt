package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListScope
import com.cybemex.dione.vds.utils.Surface

/**
 * Lambda that populates a LazyColumn with indexed items.
 *
 * @property items List of items to display.
 * @property surface UI theme surface for styling.
 * @property viewModel Speed test ViewModel passed to each item.
 *
 * Invoke: items() with list size, ListIndexLambda, and composable content per item.
 */
class LazyListItems(
    private val items: List<*>,
    private val surface: Surface,
    private val viewModel: SpeedTestViewModel,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope) {
        // Count and content type both come from the same list, so they stay in step. An empty list produces
        // no rows.
        lazyListScope.items(
            count = items.size,
            contentType = ListIndexLambda(items as List<Any>),
            itemContent = { index -> ItemListContent(items as List<SystemLightItem>, surface, items as List<String>, viewModel)(this, index) },
        )
    }
}
