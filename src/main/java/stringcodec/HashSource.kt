package stringcodec

/** Hands out the number its callers mix into the keys of their blank literals. */
object HashSource {
    @JvmStatic fun value(): Int = 0
}
