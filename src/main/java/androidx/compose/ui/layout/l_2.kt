package androidx.compose.ui.layout

/** The content scale that fills the width, keeping the aspect ratio. */
object l_2 {
    @JvmField
    val c: ContentScale = ContentScale.FillWidth
}
