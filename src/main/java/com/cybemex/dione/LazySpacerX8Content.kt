package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

internal object LazySpacerX8Content {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val theme = VDSTheme.space
        c_2.d(t1_2.e(Modifier, theme.x8))
    }
}
