package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object ClassKeyProvider {
    @JvmStatic fun getKey(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
}
