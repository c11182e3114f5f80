package androidx.compose.foundation.lazy.grid

/** The content type of grid items that declare none: null for every index. */
object b0_2 {
    @JvmField
    val X: (Int) -> Any? = { null }
}
