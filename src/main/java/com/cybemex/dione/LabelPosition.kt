/*
 * Pairs an option label with its offset on a canvas.
 */
package com.cybemex.dione

data class LabelPosition(
    val option: String,
    val offset: androidx.compose.ui.geometry.Offset
) {
    /**
     * Logs and debug output show this class as NodeOnCanvas, not LabelPosition.
     */
    override fun toString(): String = "NodeOnCanvas(option=$option, offset=$offset)"
}
