/*
 * Fills a lazy list with one item per entry of taps. ListItemLookup supplies each item's content
 * type, and ListItemsLambda, built from taps, the surface and the view model, draws its body.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListScope as a0_2
import com.cybemex.dione.vds.utils.Surface

class LazyItemsBuilder(
    @JvmField val taps: List<Any?>,
    @JvmField val surface: Surface,
    @JvmField val viewModel: AnalyticsViewModel,
) : Function1<a0_2, Unit> {
    override fun invoke(listScope: a0_2) {
        val taps = this.taps
        val surface = this.surface
        val viewModel = this.viewModel
        val size = taps.size
        val itemKey = ListItemLookup(taps)
        // Unchecked cast: an entry of another type fails only where ListItemsLambda uses it.
        @Suppress("UNCHECKED_CAST")
        val itemContent = ListItemsLambda(taps as List<GatewayLightItem>, surface, taps, viewModel)
        // No key is given, so items are identified by their position in taps.
        listScope.items(size, contentType = itemKey::invoke) { index -> itemContent(this, index) }
    }
}
