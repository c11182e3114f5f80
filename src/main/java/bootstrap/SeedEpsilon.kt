package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object SeedEpsilon {
    @JvmStatic fun current(): Int = 0
}
