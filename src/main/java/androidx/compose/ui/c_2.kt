package androidx.compose.ui

/** Alignments by their short names. */
object c_2 {
    @JvmField
    val a: Alignment = Alignment.TopStart

    @JvmField
    val b: Alignment = Alignment.TopCenter

    @JvmField
    val c: Alignment = Alignment.TopCenter

    @JvmField
    val d: Alignment = Alignment.TopEnd

    @JvmField
    val f: Alignment = Alignment.Center

    @JvmField
    val h: Alignment = Alignment.BottomCenter

    @JvmField
    val i: Alignment = Alignment.BottomEnd

    @JvmField
    val j: Alignment.Vertical = Alignment.Top

    @JvmField
    val k: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val l: Alignment.Vertical = Alignment.Bottom

    @JvmField
    val m: Alignment.Horizontal = Alignment.Start

    @JvmField
    val n: Alignment.Horizontal = Alignment.CenterHorizontally
}
