/*
 * Fills a lazy list in a fixed order: a shared item, a title item for the surface, another shared
 * item, one row per entry in items, a further shared item, and a final metrics item wired to
 * onItemClick. The Suppress annotation lets the file reference declarations that would otherwise
 * be hidden by their visibility.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class LazyListContentLambda(
    private val items: List<Any>,
    private val surface: Surface,
    private val onItemClick: NavigateDestination
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        lazyColumn.item(content = ComposeSingletonBundle.lambdaOne as @Composable LazyItemScope.() -> Unit)
        val zp = TitleItemLambda(surface)
        lazyColumn.item { with(zp) { invoke() } }
        lazyColumn.item(content = ComposeSingletonBundle.lambdaFour as @Composable LazyItemScope.() -> Unit)
        val list = items
        val surfaceLocal = surface
        val size = list.size
        val eq = ListItemGetter(list)
        // There is one row per element, so an empty list adds no rows while the fixed items around
        // it still show; each row's content type comes from ListItemGetter over the same list.
        lazyColumn.items(size, contentType = eq) { index -> TitleListItem(index, list, surfaceLocal, list) }
        lazyColumn.item(content = ComposeSingletonBundle.lambdaFive as @Composable LazyItemScope.() -> Unit)
        val dq = MetricsInfoLambda(onItemClick)
        lazyColumn.item { dq(this) }
    }
}
