/*
 * Draws a secondary-use title as a lazy list item through VDSTitleLookup on the given surface. The
 * subtitle and title content come from ComposeSingletonBundle's shared lambdas, cast to the
 * composable types VDSTitleLookup expects.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class TitleItemLambda(
    private val surface: Surface,
) {
    /**
     * Declared on LazyItemScope so it can serve as a lazy list item.
     */
    @Composable
    fun LazyItemScope.invoke() {
        VDSTitleLookup(
            surface = surface,
            use = Use.Secondary,
            subtitle = ComposeSingletonBundle.lambdaTwo as @Composable () -> Unit,
            title = ComposeSingletonBundle.lambdaThree as @Composable ColumnScope.() -> Unit
        )
    }
}
