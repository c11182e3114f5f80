/*
 * Places up to two caller-supplied buttons in one row, vertically centered and spaced by the
 * theme's x2 step.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

@Composable
fun VDSButtonGroup(
    modifier: Modifier = Modifier,
    primaryButton: (@Composable RowScope.() -> Unit)? = null,
    secondaryButton: (@Composable RowScope.() -> Unit)? = null
) {
    // Secondary is emitted before primary, so primary ends up last in reading order; a null slot
    // emits nothing, and spacedBy only adds gaps between emitted children.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            secondaryButton?.invoke(this@Row)
            primaryButton?.invoke(this@Row)
        }
    )
}
