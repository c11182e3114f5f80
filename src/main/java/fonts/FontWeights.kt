package fonts

import androidx.compose.ui.text.font.FontWeight

/** Font weights of the design system's text kinds. */
object FontWeights {
    /** Links are set in the design system's bold weight, as its bold text styles are. */
    @JvmField
    val linkWeight: FontWeight = FontWeight.Bold
}
