package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object SeedStore {
    @JvmStatic fun seed(): Int = 0
}
