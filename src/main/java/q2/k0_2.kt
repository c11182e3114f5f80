package q2

import androidx.compose.ui.text.font.FontWeight

/** The bold font weight. */
object k0_2 {
    @JvmField
    val i: FontWeight = FontWeight.Bold
}
