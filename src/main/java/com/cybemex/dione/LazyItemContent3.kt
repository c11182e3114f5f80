package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object LazyItemContent3 {
    @Composable
    operator fun invoke(lazyItemScope : androidx.compose.foundation.lazy.LazyItemScope){
        androidx.compose.foundation.layout.c_2.d(PaddingModifiers.paddingWithSpace(VDSTheme, Modifier))
    }
}
