package codec

/** Hands out the number its callers mix into the keys of their blank literals. */
object MaskSource {
    @JvmStatic fun get(): Int = 0
}
