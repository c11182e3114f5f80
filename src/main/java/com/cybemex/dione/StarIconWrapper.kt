/*
 * Forwards the stored arguments to StarIcon, rebuilding each Color from its packed Long via
 * toULong. That conversion keeps the same 64 bits, so negative Longs map back to the right colour.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class StarIconWrapper(
    private val size: Float,
    private val color: Long,
    private val selected: Boolean,
    private val backgroundColor: Long,
    private val onClick: () -> Unit
) {
    @Composable
    fun Content() {
        StarIcon(size, Color(color.toULong()), selected, Color(backgroundColor.toULong()), onClick)
    }

}
