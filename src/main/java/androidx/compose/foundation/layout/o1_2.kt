package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** The row weight of a child in the given row, filling the space it gets. */
object o1_2 {
    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
}
