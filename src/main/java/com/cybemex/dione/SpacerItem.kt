/*
 * A lazy-list item that adds only empty vertical space, x8 tall in the theme's spacing scale. As
 * an object it holds no state, so every use is the same.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object SpacerItem {

    @Composable
    fun LazyItemScope.Content() {

        // No width is set, so only the height separates the items next to it.
        Spacer(
            Modifier.height(
                VDSTheme
                    .space
                    .x8
            )
        )
    }
}
