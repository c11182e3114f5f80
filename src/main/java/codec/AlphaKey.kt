package codec

/** Hands out the number its callers mix into the keys of their blank literals. */
object AlphaKey {
    @JvmStatic fun value(): Int = 0
}
