package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object ReflectionKeyProvider {
    @JvmStatic fun key(): Int = 0
}
