package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Adds one item to a lazy grid with the given span; content is a composable lambda taking the LazyGridItemScope. */
object h0_2 {
    @JvmStatic
    fun b(scope: LazyGridScope, span: Function1<*, *>, content: Any) {
        @Suppress("UNCHECKED_CAST")
        scope.item(span = span as LazyGridItemSpanScope.() -> GridItemSpan) {
            @Suppress("UNCHECKED_CAST")
            (content as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
    }
}
