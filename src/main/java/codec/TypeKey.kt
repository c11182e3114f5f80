package codec

/** Hands out the number its callers mix into the keys of their blank literals. */
object TypeKey {
    @JvmStatic fun value(): Int = 0
}
