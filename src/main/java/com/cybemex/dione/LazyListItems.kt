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
    override fun invoke(lazyListScope: LazyListScope) {
        // Count and key both come from the same list, so they stay in step. An empty list produces
        // no rows.
        lazyListScope.items(
            count = items.size,
            key = ListIndexLambda(items),
            itemContent = ItemListContent(items, surface, items, viewModel),
        )
    }
}
