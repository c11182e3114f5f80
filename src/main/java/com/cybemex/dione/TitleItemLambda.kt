package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class TitleItemLambda(
    private val surface: Surface,
) {
    /**
     * Declared on LazyItemScope so it can serve as a lazy list item; the surface is passed as the
     * title.
     */
    @Composable
    fun LazyItemScope.invoke() {
        VDSTitleLookup(
            title = surface,
            style = Use.Secondary,
            transitionSpecs = TitleItemContent.transitionSpecs,
            labelText = TitleItemContent.labelText
        )
    }
}
