/*
 * Renders a small secondary "Cancel" button that takes one weighted share of the width in its row
 * and calls onCancel when tapped.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

@Composable
fun RowScope.CancelButtonGroupContent(enabled: Boolean, isLoading: Boolean, onCancel: () -> Unit, surface: Surface) {
    // The button is disabled whenever isLoading is true, even when enabled is true.
    VDSButton(
        onClick = onCancel,
        surface = surface,
        modifier = Modifier.weight(1f),
        size = Size.Small,
        use = Use.Secondary,
        label = "Cancel",
        enabled = enabled && !isLoading
    )
}
