/*
 * A lazy-list item that emits a Spacer sized only by the modifier that
 * PaddingModifiers.paddingWithSpace builds from VDSTheme. This gives a themed gap that is used as
 * its own list item.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object ThemeSpacerItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(
            modifier = PaddingModifiers.paddingWithSpace(
                VDSTheme,
                modifier = Modifier
            )
        )
    }
}
