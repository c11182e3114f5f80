package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object SeedPool {
    @JvmStatic fun seed(): Int = 0
}
