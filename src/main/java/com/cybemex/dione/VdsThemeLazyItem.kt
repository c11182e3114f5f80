package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import com.cybemex.dione.vds.designTokens.VDSTheme

object VdsThemeLazyItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Draws nothing itself; its extent comes from VDSTheme.paddingWithSpace.
        Spacer(
            modifier = PaddingModifiers.paddingWithSpace(VDSTheme,
                modifier = Modifier,
            )
        )
    }
}
