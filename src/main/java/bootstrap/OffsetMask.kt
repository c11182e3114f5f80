package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object OffsetMask {
    @JvmStatic fun value(): Int = 0
}
