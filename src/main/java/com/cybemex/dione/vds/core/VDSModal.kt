/*
 * Shows caller content in a dialog window, wrapped in a surface styled from the given Surface,
 * with an optional close button drawn on top.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.IconButton
import com.cybemex.dione.vds.utils.Surface

@Composable
public fun VDSModal(
    onClose: () -> Unit,
    surface: Surface,
    modifier: Modifier = Modifier,
    closeButton: @Composable (BoxScope.() -> Unit)? = {
        // Close button pinned to a corner of the modal's box
        IconButton(onClose, Modifier.align(Alignment.TopEnd)) {}
    },
    enableBackButton: Boolean = true,
    shape: Shape = RectangleShape,
    content: @Composable (BoxScope.() -> Unit)
) {
    // When enableBackButton is false, neither back presses nor taps outside dismiss the dialog, so
    // it closes only through a call to onClose, such as from the close button.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = enableBackButton,
            dismissOnClickOutside = enableBackButton
        )
    ) {
        // The caller's modifier sizes and places the surface, not the inner Box.
        VDSSurface(surface, modifier, surface.surfaceColor, shape = shape) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                content()
                // Drawn after the content so it sits above it; passing the Box scope lets the
                // button use align.
                closeButton?.invoke(this)
            }

        }
    }
}
