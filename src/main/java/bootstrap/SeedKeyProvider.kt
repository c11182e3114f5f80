package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object SeedKeyProvider {
    @JvmStatic fun key(): Int = 0
}
