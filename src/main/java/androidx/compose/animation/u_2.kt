/*
 * Bundles three callbacks into one Function1: V picks the branch, W is a value packed as two
 * 32-bit halves and X is that branch's target. Mode 0 places the Placeable X through y0_2.f with
 * W. Mode 2 gives X the per-axis difference between the scope's packed value and W. Every other
 * mode draws content inside a horizontal band widened by the k3_2.a amount.
 */
package androidx.compose.animation

import androidx.compose.material3.k3_2
import androidx.compose.ui.unit.LayoutDirection

class u_2(target: Any?, packedSize: Long, mode: Int) : Function1<Any?, Unit> {
    @JvmField
    val V: Int = mode

    @JvmField
    val W: Long = packedSize

    @JvmField
    val X: Any? = target

    /**
     * The padding becomes X and the mode is 3, which invoke handles in its else branch.
     */
    constructor(packedSize: Long, padding: androidx.compose.foundation.layout.f1_2) : this(padding, packedSize, 3)

    override fun invoke(drawModifier: Any?) {
        val size = W
        when (V) {
            0 -> {
                androidx.compose.ui.layout.y0_2.f(
                    drawModifier as androidx.compose.ui.layout.Placeable.PlacementScope,
                    X as androidx.compose.ui.layout.Placeable,
                    size
                )
            }

            2 -> {
                val scope = drawModifier as b1.e_2
                val receiver = X as d1.p_2

                // Both values are packed as two 32-bit halves (x in the high half, y in the low half)
                val packed = (scope.d() as w2.i_2).a
                // For a packed value of (100, 60) and W of (80, 50) this gives outsetX 20 and
                // outsetY 10; a smaller scope value gives negative outsets.
                val outsetX = (packed shr 32).toInt() - (size shr 32).toInt()
                val outsetY = (packed and 0xFFFFFFFFL).toInt() - (size and 0xFFFFFFFFL).toInt()

                receiver.d(
                    jq.o0_2.c(outsetX, outsetY)
                )
            }

            else -> {
                val drawScope = drawModifier as a2.e_2
                val width = y1.f_2.d(size)

                // A width of zero or less skips the clip, and the save and restore around it, and
                // only calls a().
                if (width > 0.0f) {
                    val node = drawScope as androidx.compose.ui.node.LayoutNodeDrawScope
                    val padding = node.w(k3_2.a)
                    val startOffset = node.w((X as androidx.compose.foundation.layout.f1_2).b(node.layoutDirection)) - padding
                    val scale = 2f
                    // With padding 4, width 100 and startOffset 6, endX is 4 * 2 + 100 + 6 = 114.
                    var endX = padding * scale + (width + startOffset)

                    val canvasScope = node.a

                    // In right-to-left layouts the horizontal band is mirrored against the canvas width
                    val startX = when (node.layoutDirection) {
                        LayoutDirection.Rtl -> y1.f_2.d(canvasScope.b()) - endX
                        else -> startOffset.coerceAtLeast(0f)
                    }
                    // This step must come after startX is computed, because startX reads endX
                    // before endX is replaced; on a 300-wide RTL canvas the band above becomes 186
                    // to 294.
                    when (node.layoutDirection) {
                        LayoutDirection.Rtl -> endX = y1.f_2.d(canvasScope.b()) - startOffset.coerceAtLeast(0f)
                        else -> {}
                    }

                    val height = y1.f_2.b(size)
                    val drawContext = canvasScope.b
                    // Kept so that drawContext.c can put the size back once drawing under the clip
                    // is done.
                    val previousSize = drawContext.b()

                    // Draw the content with the computed clip applied, then restore the canvas and size
                    drawContext.a().m()
                    // The vertical bounds are centred on zero, so a height of 40 gives -20 and 20.
                    drawContext.a.a(startX, -height / scale, endX, height / scale, 0)
                    node.a()

                    // Pairs with the m() call made before the clip, so the two calls must stay
                    // together.
                    drawContext.a().k()
                    drawContext.c(previousSize)
                } else {
                    (drawScope as androidx.compose.ui.node.LayoutNodeDrawScope).a()
                }
            }
        }
    }
}
