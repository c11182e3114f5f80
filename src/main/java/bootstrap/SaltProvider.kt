package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object SaltProvider {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun lazyInt(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun value(): Int = 0
}
