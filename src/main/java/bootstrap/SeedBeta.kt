package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object SeedBeta {
    @JvmStatic fun current(): Int = 0
}
