@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListScope as a0_2
import androidx.compose.foundation.lazy.LazyListIntervalContent as i_2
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
        val itemKey = LazyItemKey(taps)
        val itemContent = LazyItemContent(taps, surface, taps, viewModel)
        val content = s1.q_2(itemContent, true, -1091073711)
        (listScope as i_2).f(size, itemKey, content)
    }
}
