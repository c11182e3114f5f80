package cipher

/** Hands out the number its callers mix into the keys of their blank literals. */
object DeltaKey {
    @JvmStatic fun get(): Int = 0
}
