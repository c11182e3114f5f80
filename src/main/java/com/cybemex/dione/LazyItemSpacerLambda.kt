package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object LazyItemSpacerLambda : @Composable LazyItemScope.() -> Unit {

    /**
     * Fixed x3 vertical gap between lazy list items.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(VDSTheme.space.x3))
    }
}
