package androidx.compose.foundation.text

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The thickness of the text cursor. */
object l1_2 {
    val b: Dp = 2.dp
}
