package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Adds one item to a lazy list; content is a composable lambda taking the LazyItemScope. */
object a0_2 {
    @JvmStatic
    fun a(scope: LazyListScope, content: Any) {
        scope.item {
            @Suppress("UNCHECKED_CAST")
            (content as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
    }
}
