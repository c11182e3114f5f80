package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object OffsetSource {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun lazyInt(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
    @JvmStatic fun offset(): Int = 0
    @JvmStatic fun value(): Int = 0
}
