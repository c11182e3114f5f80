package androidx.compose.ui.graphics

/** The rectangle shape (a), a new paint (c) and a new empty path (d). */
object z_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun c(): Paint = Paint()

    @JvmStatic
    fun d(): Path = Path()
}
