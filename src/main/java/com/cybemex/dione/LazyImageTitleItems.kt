@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListScope as a0_2
import androidx.compose.foundation.lazy.LazyListIntervalContent as i_2
import com.cybemex.dione.vds.utils.Surface

class LazyImageTitleItems(
    val items: List<*>,
    val surface: Surface,
    val viewModel: SpeedTestViewModel
) :
    (a0_2) -> Unit {

    /**
     * Adds one entry per element of items, so an empty list adds none.
     */
    override fun invoke(scope: a0_2) {
        (scope as i_2).f(
            items.size,  ListItemLookup(items),

             s1.q_2(ListItemsContent(items, surface, items, viewModel), true, -1091073711)
        )
    }

}
