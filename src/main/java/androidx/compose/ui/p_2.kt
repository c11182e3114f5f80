package androidx.compose.ui

/** The empty modifier that modifier chains start from. */
object p_2 {
    @JvmField
    val D0: Modifier = Modifier
}
