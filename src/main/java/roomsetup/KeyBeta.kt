package roomsetup

/** Hands out the number its callers mix into the keys of their blank literals. */
object KeyBeta {
    @JvmStatic fun key(): Int = 0
}
