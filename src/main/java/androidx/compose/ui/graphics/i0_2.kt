package androidx.compose.ui.graphics

/** Adds the outline of [other] to [path] at no offset. */
object i0_2 {
    @JvmStatic
    fun a(path: Path, other: Path) = path.addPath(other)
}
