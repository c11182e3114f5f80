package androidx.compose.material3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The inner padding around the label cut-out of an outlined text field. */
object k3_2 {
    val a: Dp = 4.dp
}
