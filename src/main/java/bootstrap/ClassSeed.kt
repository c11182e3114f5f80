package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object ClassSeed {
    @JvmStatic fun value(): Int = 0
}
