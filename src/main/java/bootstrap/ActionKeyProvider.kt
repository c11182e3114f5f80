package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object ActionKeyProvider {
    @JvmStatic fun nextKey(): Int = 0
}
