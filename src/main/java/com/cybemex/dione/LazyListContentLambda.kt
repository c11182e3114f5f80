@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.a0_2
import androidx.compose.foundation.lazy.LazyListIntervalContent as i_2
import com.cybemex.dione.vds.utils.Surface

class LazyListContentLambda(
    private val items: List<Any?>,
    private val surface: Surface,
    private val onItemClick: NavigateDestination
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        // The order of these calls sets the row order: fixed headers and title, the per-item rows,
        // then the footer.
        a0_2.a(lazyColumn, ComposeSingletonBundle.lambdaOne)
        val zp = TitleItemLambda(surface)
        a0_2.a(lazyColumn, zp)
        a0_2.a(lazyColumn, ComposeSingletonBundle.lambdaFour)
        val list = items
        val surfaceLocal = surface
        val size = list.size
        val eq = ListItemGetter(list)
        val fq = TitleListItem(list, surfaceLocal, list)
        val lazyScope = lazyColumn as i_2
        // One row per entry; an empty list adds nothing between header and footer.
        lazyScope.f(size, eq, fq)
        a0_2.a(lazyScope, ComposeSingletonBundle.lambdaFive)
        val dq = MetricsInfoLambda(onItemClick)
        a0_2.a(lazyScope, dq)
    }
}
