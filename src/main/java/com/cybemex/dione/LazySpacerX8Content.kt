package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

internal object LazySpacerX8Content {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val theme = VDSTheme.space
        c_2.d(Modifier.height(theme.x8))
    }
}
