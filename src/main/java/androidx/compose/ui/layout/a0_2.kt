@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** l: the materializer that applies a modifier to a new layout node; n: reports each new size. */
object a0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(modifier: Modifier): Function3<Any?, Any?, Any?, Any?> =
        materializerOf(modifier) as Function3<Any?, Any?, Any?, Any?>

    @JvmStatic
    fun n(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier = modifier.onSizeChanged { size ->
        @Suppress("UNCHECKED_CAST")
        (onSizeChanged as Function1<Any?, Any?>).invoke(size)
    }
}
