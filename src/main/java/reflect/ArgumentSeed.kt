package reflect

/** Hands out the number its callers mix into the keys of their blank literals. */
object ArgumentSeed {
    @JvmStatic fun get(): Int = 0
}
