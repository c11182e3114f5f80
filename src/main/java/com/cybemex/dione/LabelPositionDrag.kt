package com.cybemex.dione

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset

/**
 * Moves the node at [index] by the drag [delta] in pixels; [dotSize] is the node's diameter in dp,
 * passed along by the drag overlay. An index outside the list moves nothing.
 */
fun SnapshotStateList<LabelPosition>.translateBy(index: Int, delta: Offset, dotSize: Float) {
    if (index !in indices) return
    val node = this[index]
    this[index] = node.copy(offset = node.offset + delta)
}
