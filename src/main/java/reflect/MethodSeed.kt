package reflect

/** Hands out the number its callers mix into the keys of their blank literals. */
object MethodSeed {
    @JvmStatic fun get(): Int = 0
}
