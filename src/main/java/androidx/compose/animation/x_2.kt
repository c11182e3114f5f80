/*
 * Places every Placeable in the list W at offset 0, 0 through a placement helper chosen by V, or
 * in mode 6 calls each element as a function with the scope. Only mode 2 accepts a null W; every
 * other mode fails on the !!.
 */
package androidx.compose.animation

@Suppress("UNCHECKED_CAST")
class x_2(mode: Int, list: List<*>?) : Function1<Any?, Unit> {
    @JvmField
    val V: Int = mode

    @JvmField
    val W: List<*>? = list

    fun a(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        val items = W
        when (V) {
            // Modes 0 and 3 use y0_2.c, which is not given the scope.
            0, 3 -> {
                for (i in items!!.indices) {
                    val child = items[i] as androidx.compose.ui.layout.Placeable
                    androidx.compose.ui.layout.y0_2.c(child, 0, 0, 0.0f)
                }
            }
            1, 8 -> {
                for (i in items!!.indices) {
                    androidx.compose.ui.layout.y0_2.g(scope, items[i] as androidx.compose.ui.layout.Placeable, 0, 0)
                }
            }
            2 -> {
                if (items != null) {
                    for (i in items.indices) {
                        val (child, offset) = items[i] as Pair<*, *>
                        // Each pair's IntOffset is packed with x in the high half and y in the low
                        // half, so (3, -1) becomes 0x00000003FFFFFFFF.
                        androidx.compose.ui.layout.y0_2.e(
                            child as androidx.compose.ui.layout.Placeable,
                            (offset as androidx.compose.ui.unit.IntOffset).let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xFFFFFFFFL) },
                            0.0f
                        )
                    }
                }
            }
            7 -> {
                for (i in items!!.indices) {
                    androidx.compose.ui.layout.y0_2.h(scope, items[i] as androidx.compose.ui.layout.Placeable, 0, 0)
                }
            }
            else -> {
                // Modes 4 and 5, and any other mode not listed, place children the same way as
                // modes 1 and 8.
                for (i in 0..items!!.lastIndex) {
                    androidx.compose.ui.layout.y0_2.g(scope, items[i] as androidx.compose.ui.layout.Placeable, 0, 0)
                }
            }
        }
    }

    override fun invoke(scope: Any?) {
        when (V) {
            6 -> {
                val items = W!!
                for (i in items.indices) {
                    val lambda = items[i] as Function1<Any?, Any?>
                    lambda.invoke(scope)
                }
            }
            else -> a(scope as androidx.compose.ui.layout.Placeable.PlacementScope)
        }
    }
}
