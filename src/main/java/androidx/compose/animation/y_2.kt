/*
 * Wraps one placeable and a code V; when invoked with a placement scope it dispatches on V to one
 * placement call. Every path places at zero coordinates except code 8, which reads a packed
 * default offset (x in the high 32 bits, y in the low 32), may mirror x, adds the placeable's
 * packed e value per component and hands the sum to r0 with zero z-index and null.
 */
package androidx.compose.animation

import androidx.compose.ui.layout.y0_2
import androidx.compose.ui.layout.Placeable as z0_2
import androidx.compose.ui.unit.LayoutDirection
import geometry.OffsetPacking
import kotlin.jvm.internal.Lambda
import placement.PlacementDefaults

/**
 * Placement block shared by several layouts; [V] selects which placement it performs on [W].
 */
class y_2(@JvmField val V: Int, @JvmField val W: z0_2) : Lambda<Any?>(1), (Any?) -> Any? {

    fun a(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        val placeable = W
        // Any code not listed below falls through to y0_2.g.
        when (V) {
            0, 1, 2, 11, 13, 14, 19, 22 -> y0_2.c(placeable, 0, 0, 0.0f)
            8 -> {
                val offset = PlacementDefaults.offset
                // Mirroring needs both a non-Ltr direction and a nonzero y0_2.b value. Example:
                // offset (5,3), y0_2.b of 100 and placeable.a of 20 give x = 100 - 20 - 5 = 75,
                // while y stays 3.
                if (y0_2.a(scope) != LayoutDirection.Ltr && y0_2.b(scope) != 0) {
                    // Mirror the offset horizontally inside the parent for right-to-left layouts
                    val mirrored = OffsetPacking.pack(
                        y0_2.b(scope) - placeable.a - (offset shr 32).toInt(),
                        (offset and 0xffffffffL).toInt()
                    )
                    // Continuing the example, an e of (2,1) is added per component, so r0 receives
                    // (77,4).
                    val apparentOffset = placeable.e
                    placeable.r0(
                        OffsetPacking.pack(
                            (mirrored shr 32).toInt() + (apparentOffset shr 32).toInt(),
                            (mirrored and 0xffffffffL).toInt() + (apparentOffset and 0xffffffffL).toInt()
                        ),
                        0.0f,
                        null
                    )
                } else {
                    val apparentOffset = placeable.e
                    placeable.r0(
                        OffsetPacking.pack(
                            (offset shr 32).toInt() + (apparentOffset shr 32).toInt(),
                            (offset and 0xffffffffL).toInt() + (apparentOffset and 0xffffffffL).toInt()
                        ),
                        0.0f,
                        null
                    )
                }
            }
            20 -> y0_2.h(scope, placeable, 0, 0)
            else -> y0_2.g(scope, placeable, 0, 0)
        }
    }

    override fun invoke(o: Any?): Any? {
        // Any argument that is not a PlacementScope makes this cast throw ClassCastException.
        a(o as androidx.compose.ui.layout.Placeable.PlacementScope)
        return Unit
    }
}
