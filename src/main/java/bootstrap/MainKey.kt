package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object MainKey {
    @JvmStatic fun get(): Int = 0
}
