/*
 * Lazy-list item that adds vertical empty space equal to the theme's x4 spacing token. It sets no
 * width and draws nothing.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object SpacerItemContent4 {
    @Composable
    operator fun LazyItemScope.invoke() {
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.height(
                VDSTheme.space.x4
            )
        )
    }
}
