/*
 * Hit-tests a tap against every antenna node and reports each node it lands on. Each node counts
 * as a square nodeSize wide, centred on its offset, with edges included. If squares overlap, one
 * tap fires for every node that contains it.
 */
package com.cybemex.dione

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.vds.utils.VDSEvents

public class AntennaTapHandler(
    private val nodes: SnapshotStateList<LabelPosition>,
    private val density: PointerInputScope,
    private val nodeSize: Dp,
    private val onNodeTap: (Int) -> Unit,
    private val antennas: List<AntennaDto>
) : Function1<Offset, Unit> {
    public fun onTap(offset: Offset) {
        for ((index, node) in nodes.withIndex()) {
            val nodeX = node.offset.x
            val nodeY = node.offset.y
            // The half-size is recomputed for each node from dp to px. Example: 40dp at density 2
            // gives 80px, so half is 40. A node at (100,100) accepts taps with x and y in 60..140.
            // The index also selects the antenna title, so antennas needs at least as many entries
            // as nodes.
            val nodeSizeInPx = with(density) { nodeSize.toPx() } / 2.0f
            val tapX = offset.x
            val tapY = offset.y
            if (tapX >= nodeX - nodeSizeInPx && tapX <= nodeX + nodeSizeInPx &&
                tapY >= nodeY - nodeSizeInPx && tapY <= nodeY + nodeSizeInPx
            ) {
                onNodeTap(index)
                VDSEvents.onTap("node ${antennas[index].title}")
            }
        }
    }

    override fun invoke(offset: Offset) {
        this.onTap(offset)
    }
}
