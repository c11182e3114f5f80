package stringcodec

/** Hands out the number its callers mix into the keys of their blank literals. */
object OffsetSource {
    @JvmStatic fun value(): Int = 0
}
