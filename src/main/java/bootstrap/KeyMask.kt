package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object KeyMask {
    @JvmStatic fun get(): Int = 0
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun value(): Int = 0
}
