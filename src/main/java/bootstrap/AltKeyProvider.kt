package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object AltKeyProvider {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
}
