/*
 * Gives plain-function callers a box: a runs Box through compose, and c hands alignment and
 * propagateMinConstraints straight to the library's box measure-policy lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Box helpers: a draws an empty box, c gives the box measure policy for an alignment. */
object t_2 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = compose(composer) { Box(modifier) }

    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * A composable lambda takes the composer and a changed-bits int as hidden parameters, so the
     * cast lets it run in the composer handed in; 0 marks no argument as known unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
