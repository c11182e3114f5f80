package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The content-size wrapper called by its short name, with its default mask. */
object t1_2 {
    /** Bit 2 of mask leaves unbounded at its default (false). */
    @JvmStatic
    fun p(modifier: Modifier, align: Alignment, mask: Int): Modifier = modifier.wrapContentSize(align)
}
