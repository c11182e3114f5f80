package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object SaltSource {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun lazyInt(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
    @JvmStatic fun salt(): Int = 0
    @JvmStatic fun value(): Int = 0
}
