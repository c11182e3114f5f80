/*
 * Lazy-list item that puts a full-width surface inside a column and places a LineListItemContent
 * on it. The surface color and the styling come from one Surface value, and onAction is passed to
 * the list item.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.utils.Surface

internal class SurfaceButtonItem(private val arg: Surface, private val onAction: () -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The column holds a single child, so it only adds a layout wrapper around the surface.
        androidx.compose.foundation.layout.Column() {
            VDSSurface(this@SurfaceButtonItem.arg, Modifier.fillMaxWidth(), this@SurfaceButtonItem.arg.surfaceColor) {
                LineListItemContent(this@SurfaceButtonItem.arg, this@SurfaceButtonItem.onAction)
            }
        }
    }
}
