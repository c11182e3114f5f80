package cipher

/** Hands out the number its callers mix into the keys of their blank literals. */
object Seed {
    @JvmStatic fun value(): Int = 0
}
