package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object NonceKey {
    @JvmStatic fun key(): Int = 0
}
