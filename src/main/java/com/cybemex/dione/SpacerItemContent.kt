/*
 * Item content that puts a themed spacer in a lazy list.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Lazy list item holding a themed spacer.
 */
internal object SpacerItemContent {
    /**
     * This is an extension on LazyItemScope, so it can only be called inside a lazy item block.
     */
    @Composable
    fun LazyItemScope.invoke() {
        // The spacer's size comes entirely from this modifier.
        Spacer(
            modifier = PaddingModifiers.paddingWithSpace(VDSTheme, Modifier)
        )
    }
}
