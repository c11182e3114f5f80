package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** Making composition locals. */
object CompositionLocals {
    /** A composition local whose value, where none is provided, comes from [defaultFactory]. */
    fun localOf(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = compositionLocalOf(defaultFactory = defaultFactory)
}
