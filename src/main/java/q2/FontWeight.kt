package q2

/** The weight of emphasized text: bold. */
object FontWeight {
    @JvmField
    val emphasized: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Bold
}
