package cipher

/** Hands out the number its callers mix into the keys of their blank literals. */
object Offset {
    @JvmStatic fun value(): Int = 0
}
