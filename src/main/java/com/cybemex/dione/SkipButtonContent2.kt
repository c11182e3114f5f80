/*
 * Supplies one shared row-scoped composable that renders the label Skip with x2 horizontal
 * padding, for use as a button's content slot.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

internal object SkipButtonContent2 {

    val instance: @Composable RowScope.() -> Unit = { ->
        Text("Skip", Modifier.padding(horizontal = VDSTheme.space.x2))
    }
}
